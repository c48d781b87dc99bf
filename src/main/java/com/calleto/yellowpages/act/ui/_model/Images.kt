/*
 * Groups three required, non-null strings for the large, medium and thumbnail images.
 */
package com.calleto.yellowpages.act.ui._model

data class Images(
    val large: String,
    val medium: String,
    val thumbnail: String
)
