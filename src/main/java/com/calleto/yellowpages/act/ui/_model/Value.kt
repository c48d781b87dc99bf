/*
 * Pairs two non-null strings, description and title, compared field by field.
 */
package com.calleto.yellowpages.act.ui._model

data class Value(
    val description: String,
    val title: String
)
