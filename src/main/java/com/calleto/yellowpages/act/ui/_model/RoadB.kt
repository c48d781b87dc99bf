package com.calleto.yellowpages.act.ui._model

/**
 * Pairs required en and th Strings; neither may be null at construction.
 */
data class RoadB(
    val en: String,
    val th: String
)
