/*
 * Immutable value pairing a BodyRe body and DataRe data with five strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMRecent(
    val body: BodyRe,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataRe,
    val mss: String,
    val type: String
)
