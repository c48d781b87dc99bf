/*
 * Immutable wrapper around one non-null string, with value-based equality and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesThOcc(
    val map: String
)
