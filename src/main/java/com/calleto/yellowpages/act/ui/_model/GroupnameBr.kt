package com.calleto.yellowpages.act.ui._model

/**
 * Immutable en and th strings, both required, compared by value.
 */
data class GroupnameBr(
    val en: String,
    val th: String
)
