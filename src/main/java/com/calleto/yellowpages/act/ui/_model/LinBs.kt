/*
 * Wraps one non-null String, en; two instances are equal exactly when their en values match.
 */
package com.calleto.yellowpages.act.ui._model

data class LinBs(
    val en: String
)
