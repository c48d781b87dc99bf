/*
 * Three non-null image strings, large, medium and thumbnail, and none of them can be omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesF(
    val large: String,
    val medium: String,
    val thumbnail: String
)
