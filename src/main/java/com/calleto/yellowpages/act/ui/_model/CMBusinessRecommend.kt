/*
 * Immutable holder pairing a BodyBr and a DataBr with five non-null String fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMBusinessRecommend(
    val body: BodyBr,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataBr,
    val mss: String,
    val type: String
)
