/*
 * Combines an image string with two nested values; all three fields are required and non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class Guideline(
    val image: String,
    val th: Th,
    val en: En
)
