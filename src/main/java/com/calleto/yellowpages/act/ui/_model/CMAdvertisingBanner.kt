/*
 * Groups five strings with a BodyAD and a DataAD; every field is required and has no default.
 */
package com.calleto.yellowpages.act.ui._model

data class CMAdvertisingBanner(
    val command: String,
    val command_method: String,
    val type: String,
    val code: String,
    val mss: String,
    val body: BodyAD,
    val data: DataAD
)
