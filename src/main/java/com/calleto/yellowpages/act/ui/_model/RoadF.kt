/*
 * Immutable holder of two nullable strings, en and th, both defaulting to null.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadF(
    val en: String? = null,
    val th: String? = null
)
