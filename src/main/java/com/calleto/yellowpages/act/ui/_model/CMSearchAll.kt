/*
 * Immutable value type that pairs a BodySA body and DataSA data with five plain string fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMSearchAll(
    val body: BodySA,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataSA,
    val mss: String,
    val type: String
)
