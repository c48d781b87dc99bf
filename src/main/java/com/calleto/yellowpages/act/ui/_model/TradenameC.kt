/*
 * Wraps one non-null th string; two instances are equal exactly when their strings match.
 */
package com.calleto.yellowpages.act.ui._model

data class TradenameC(
    val th: String
)
