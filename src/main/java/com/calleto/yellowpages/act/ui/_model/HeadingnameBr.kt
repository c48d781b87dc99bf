package com.calleto.yellowpages.act.ui._model

/**
 * Heading name translations
 */
data class HeadingnameBr(
    val en: String,
    val th: String
)
