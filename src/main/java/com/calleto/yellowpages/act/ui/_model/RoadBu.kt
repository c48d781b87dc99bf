package com.calleto.yellowpages.act.ui._model

/**
 * Both Strings are nullable with null defaults, so either argument may be omitted.
 */
data class RoadBu(
    val en: String? = null,
    val th: String? = null
)
