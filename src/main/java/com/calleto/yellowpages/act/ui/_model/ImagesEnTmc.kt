/*
 * Same single map string as ImagesEnOcc, yet a separate type that is not interchangeable with it.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesEnTmc(
    val map: String
)
