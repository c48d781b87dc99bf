/*
 * Immutable value type that pairs a BodyBss body and DataBss data with five plain string fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMSearchBusiness(
    val body: BodyBss,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataBss,
    val mss: String,
    val type: String
)
