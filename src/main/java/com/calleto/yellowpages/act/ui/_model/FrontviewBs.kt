/*
 * Pairs a required image string with a required title string.
 */
package com.calleto.yellowpages.act.ui._model

data class FrontviewBs(
    val image: String,
    val title: String
)
