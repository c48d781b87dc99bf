/*
 * Another large, medium and thumbnail string trio, a type distinct from Images despite identical
 * fields.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesI(
    val large: String,
    val medium: String,
    val thumbnail: String
)
