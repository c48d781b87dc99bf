package com.calleto.yellowpages.act.ui._model

/**
 * Pairs two required Strings, en then th; equality and hashing use both.
 */
data class Profile(
    val en: String,
    val th: String
)
