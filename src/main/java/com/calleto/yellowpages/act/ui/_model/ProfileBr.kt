package com.calleto.yellowpages.act.ui._model

/**
 * Wraps one non-null String, th; equality and copy() concern only that field.
 */
data class ProfileBr(
    val th: String
)
