/*
 * Immutable value pairing a BodyProvince body and DataProvince data with five strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMProvince(
    val body: BodyProvince,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataProvince,
    val mss: String,
    val type: String
)
