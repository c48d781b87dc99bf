package com.calleto.yellowpages.act.ui._model

/**
 * Wraps a single required String, th, with no en field or default.
 */
data class RoadC(
    val th: String
)
