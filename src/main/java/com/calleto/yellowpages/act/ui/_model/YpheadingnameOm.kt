package com.calleto.yellowpages.act.ui._model

/**
 * Holds a non-null en/th string pair, compared by value like its siblings.
 */
data class YpheadingnameOm(
    val en: String,
    val th: String
)
