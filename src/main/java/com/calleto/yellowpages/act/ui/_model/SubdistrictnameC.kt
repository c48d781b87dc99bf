/*
 * Immutable value pairing two required, non-null strings; equality compares both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnameC(
    val en: String,
    val th: String
)
