/*
 * Same three-string image set as Images, but a distinct type that cannot be used in its place.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesC(
    val large: String,
    val medium: String,
    val thumbnail: String
)
