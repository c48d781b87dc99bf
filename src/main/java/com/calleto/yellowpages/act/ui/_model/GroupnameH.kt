/*
 * Immutable pair of non-null strings, compared and hashed by both fields together.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameH(
    val en: String,
    val th: String
)
