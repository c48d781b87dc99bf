package com.calleto.yellowpages.act.ui._model

/**
 * Two non-null Strings, en then th, compared by value through generated equals.
 */
data class RoadBr(
    val en: String,
    val th: String
)
