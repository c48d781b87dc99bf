/*
 * Immutable image and title strings; two instances are equal when both fields match.
 */
package com.calleto.yellowpages.act.ui._model

data class FrontviewBr(
    val image: String,
    val title: String
)
