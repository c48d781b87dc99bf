/*
 * Immutable value type that pairs a BodyRV body and DataRV data with five plain string fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMRecentVisitorsBanner(
    val body: BodyRV,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataRV,
    val mss: String,
    val type: String
)
