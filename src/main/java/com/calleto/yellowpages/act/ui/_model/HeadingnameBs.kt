package com.calleto.yellowpages.act.ui._model

/**
 * Heading name translations
 */
data class HeadingnameBs(
    val en: String? = null,
    val th: String? = null
)
