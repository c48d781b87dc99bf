/*
 * Same shape as SoiB: two non-null strings, en and th, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiBr(
    val en: String,
    val th: String
)
