/*
 * Same seven-property shape, typed with BodyBs and DataBs; every property is a read-only val.
 */
package com.calleto.yellowpages.act.ui._model

data class CMBusinessSearch(
    val body: BodyBs,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataBs,
    val mss: String,
    val type: String
)
