/*
 * Immutable pair of required strings, en and th, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiB(
    val en: String,
    val th: String
)
