package com.calleto.yellowpages.act.ui._model

/**
 * Heading name translations
 */
data class HeadingnameOm(
    val en: String,
    val th: String
)
