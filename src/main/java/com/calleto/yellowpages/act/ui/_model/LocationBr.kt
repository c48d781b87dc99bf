/*
 * Holds required Double lat and lon; neither may be null or omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationBr(
    val lat: Double,
    val lon: Double
)
