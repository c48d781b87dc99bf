/*
 * Nullable en and th, each defaulting to null; copy changes one field independently.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnameBu(
    val en: String? = null,
    val th: String? = null
)
