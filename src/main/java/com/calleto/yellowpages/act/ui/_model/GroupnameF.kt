/*
 * Immutable holder of two non-null strings; equality compares both fields by value.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameF(
    val en: String,
    val th: String
)
