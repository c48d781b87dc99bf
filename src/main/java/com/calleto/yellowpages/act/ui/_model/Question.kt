package com.calleto.yellowpages.act.ui._model

/**
 * Takes th before en, unlike the other two-field classes here, so positional calls differ.
 */
data class Question(
    val th: String,
    val en: String
)
