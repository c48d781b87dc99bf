/*
 * Seven-field shape again, here typed with BodyBanner and DataBanner plus five Strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMMainBanner(
    val body: BodyBanner,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataBanner,
    val mss: String,
    val type: String
)
