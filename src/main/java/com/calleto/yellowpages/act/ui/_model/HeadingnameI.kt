package com.calleto.yellowpages.act.ui._model

/**
 * Heading name translations
 */
data class HeadingnameI(
    val en: List<String>,
    val th: List<String>
)
