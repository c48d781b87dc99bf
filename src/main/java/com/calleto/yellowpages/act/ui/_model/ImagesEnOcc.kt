/*
 * Holds one required string, map, and the generated equality compares only that value.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesEnOcc(
    val map: String
)
