/*
 * Large, medium and thumbnail strings held in read-only properties, so values never change after
 * construction.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesPs(
    val large: String,
    val medium: String,
    val thumbnail: String
)
