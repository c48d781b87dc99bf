/*
 * Groups command, type and code strings with Body and DataGuideline payloads, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class CMGuideLine(
    val command: String,
    val command_method: String,
    val type: String,
    val code: String,
    val mss: String,
    val body: Body,
    val data: DataGuideline
)
