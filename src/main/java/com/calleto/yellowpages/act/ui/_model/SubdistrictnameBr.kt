/*
 * Requires both en and th as non-null strings, with value-based equality.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnameBr(
    val en: String,
    val th: String
)
