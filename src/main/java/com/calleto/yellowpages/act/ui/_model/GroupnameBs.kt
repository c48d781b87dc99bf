package com.calleto.yellowpages.act.ui._model

/**
 * Both en and th are nullable and default to null, so GroupnameBs() needs no arguments.
 */
data class GroupnameBs(
    val en: String? = null,
    val th: String? = null
)
