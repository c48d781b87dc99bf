/*
 * Holds nullable Double lat and lon that default to null, matching Location's shape.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationBu(
    val lat: Double? = null,
    val lon: Double? = null
)
