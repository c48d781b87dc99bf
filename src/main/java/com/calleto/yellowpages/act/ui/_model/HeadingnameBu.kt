package com.calleto.yellowpages.act.ui._model

/**
 * Heading name translations
 */
data class HeadingnameBu(
    val en: String,
    val th: String
)
