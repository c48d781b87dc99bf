/*
 * Same seven-field shape as CMHistory, but typed with BodyI and DataI.
 */
package com.calleto.yellowpages.act.ui._model

data class CMInquiry(
    val body: BodyI,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataI,
    val mss: String,
    val type: String
)
