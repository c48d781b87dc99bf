/*
 * Holds nullable String lat and lon that default to null, so both may be absent.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationBs(
    val lat: String? = null,
    val lon: String? = null
)
