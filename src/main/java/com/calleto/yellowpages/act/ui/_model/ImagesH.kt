/*
 * Large, medium and thumbnail strings; two instances are equal only when all three match.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesH(
    val large: String,
    val medium: String,
    val thumbnail: String
)
