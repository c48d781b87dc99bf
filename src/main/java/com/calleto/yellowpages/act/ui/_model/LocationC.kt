/*
 * Holds non-null Double lat and lon, both required at construction with no defaults.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationC(
    val lat: Double,
    val lon: Double
)
