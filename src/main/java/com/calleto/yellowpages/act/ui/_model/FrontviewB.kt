/*
 * Holds a non-null image and title string, both required at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class FrontviewB(
    val image: String,
    val title: String
)
