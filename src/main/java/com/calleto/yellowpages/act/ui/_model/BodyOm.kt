/*
 * Carries a command, distance, latitude, longitude, paging and what, all held as strings.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyOm(
    val command: String,
    val distance: String,
    val latitude: String,
    val longitude: String,
    val page: String,
    val perpage: String,
    val what: String
)
