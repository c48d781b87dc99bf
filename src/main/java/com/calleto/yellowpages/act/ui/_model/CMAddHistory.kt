/*
 * Pairs BodyAddHistory and DataAddHistory with five required strings, the same layout as the other
 * CM classes.
 */
package com.calleto.yellowpages.act.ui._model

data class CMAddHistory(
    val body: BodyAddHistory,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataAddHistory,
    val mss: String,
    val type: String
)
