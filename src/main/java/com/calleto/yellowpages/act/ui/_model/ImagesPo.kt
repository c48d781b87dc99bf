/*
 * Three required image strings, and copy() can replace one size while keeping the others.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesPo(
    val large: String,
    val medium: String,
    val thumbnail: String
)
