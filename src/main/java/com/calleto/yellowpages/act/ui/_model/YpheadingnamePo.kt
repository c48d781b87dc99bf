package com.calleto.yellowpages.act.ui._model

/**
 * Another pair of en and th string lists, each non-null with any length.
 */
data class YpheadingnamePo(
    val en: List<String>,
    val th: List<String>
)
