/*
 * Immutable value type that pairs a BodyBu body and DataBu data with five plain string fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMRecentBusiness(
    val body: BodyBu,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataBu,
    val mss: String,
    val type: String
)
