package com.calleto.yellowpages.act.ui._model

/**
 * Holds one optional String, th, defaulting to null, so Road() needs no arguments.
 */
data class Road (
    val th: String? = null
)
