/*
 * Immutable holder for three non-null strings, compared and copied by value.
 */
package com.calleto.yellowpages.act.ui._model

data class ImagesRe(
    val large: String,
    val medium: String,
    val thumbnail: String
)
