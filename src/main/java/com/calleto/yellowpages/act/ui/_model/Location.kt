/*
 * Holds nullable Double lat and lon, each null when omitted, so Location() is valid.
 */
package com.calleto.yellowpages.act.ui._model

data class Location(
    val lat: Double? = null,
    val lon: Double? = null
)
