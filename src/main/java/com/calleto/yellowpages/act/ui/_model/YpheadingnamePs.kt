package com.calleto.yellowpages.act.ui._model

/**
 * Holds non-null en and th strings, destructurable in that order via componentN.
 */
data class YpheadingnamePs(
    val en: String,
    val th: String
)
