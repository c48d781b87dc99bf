/*
 * Holds an optional latitude and longitude; either may be null.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationPo(
    val lat: Double? = null,
    val lon: Double? = null
)
