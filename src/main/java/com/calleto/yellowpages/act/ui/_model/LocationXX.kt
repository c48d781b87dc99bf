/*
 * Latitude and longitude pair where both values are required and non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationXX(
    val lat: Double,
    val lon: Double
)
