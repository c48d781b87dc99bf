package com.calleto.yellowpages.act.ui._model

/**
 * Immutable pair of non-null strings, destructurable in order as (en, th).
 */
data class Lang(
    val en: String,
    val th: String
)
