/*
 * Holds lat and lon as required Strings, so numeric use needs a conversion first.
 */
package com.calleto.yellowpages.act.ui._model

data class LocationB(
    val lat: String,
    val lon: String
)
