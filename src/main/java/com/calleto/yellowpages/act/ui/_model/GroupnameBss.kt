package com.calleto.yellowpages.act.ui._model

/**
 * Requires non-null en and th strings, unlike the nullable fields of GroupnameBs.
 */
data class GroupnameBss(
    val en: String,
    val th: String
)
