/*
 * Holds non-null image and title strings, compared by value as a data class.
 */
package com.calleto.yellowpages.act.ui._model

data class FrontviewOm(
    val image: String,
    val title: String
)
