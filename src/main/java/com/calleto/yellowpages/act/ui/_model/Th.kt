/*
 * Bundles a title and a sub_title string, both required and non-null at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class Th(
    val sub_title: String,
    val title: String
)
