/*
 * Holds one non-null string th as an immutable value with data-class equality.
 */
package com.calleto.yellowpages.act.ui._model

data class TradenameRe(
    val th: String
)
