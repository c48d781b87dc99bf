/*
 * Immutable pair of non-null image and title strings; generated equality compares both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class Frontview(
    val image: String,
    val title: String
)
