/*
 * Immutable value pairing a BodyPs body and DataPs data with five strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMProductSearch(
    val body: BodyPs,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataPs,
    val mss: String,
    val type: String
)
