package com.calleto.yellowpages.act.ui._model

/**
 * Matches Ypheadingname's layout: two non-null string lists, en and th, unrelated in length.
 */
data class YpheadingnameI(
    val en: List<String>,
    val th: List<String>
)
