/*
 * Same one-string shape as ImagesThOcc, but a separate type that never equals it.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesThTmc(
    val map: String
)
