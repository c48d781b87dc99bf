package com.calleto.yellowpages.act.ui._model

/**
 * Holds two non-null string lists, en and th, both required.
 */
data class Groupname(
    val en: List<String>,
    val th: List<String>
)
