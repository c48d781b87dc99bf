package com.calleto.yellowpages.act.ui._model

/**
 * Pairs one non-null en string with one non-null th string.
 */
data class GroupnameB(
    val en: String,
    val th: String
)
