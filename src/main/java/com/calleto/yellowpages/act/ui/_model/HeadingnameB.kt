/*
 * Immutable value of two non-null strings, with no defaults, so both must be supplied.
 */
package com.calleto.yellowpages.act.ui._model

data class HeadingnameB(
    val en: String,
    val th: String
)
