/*
 * Holds required Double lat and lon; equality compares both values, as in LocationC.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationF(
    val lat: Double,
    val lon: Double
)
