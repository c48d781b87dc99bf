/*
 * Holds lat and lon as required non-null Strings, the same shape as LocationB.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationOm(
    val lat: String,
    val lon: String
)
