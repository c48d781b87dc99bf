/*
 * Immutable record of a BodyPreFer, a DataPreFer and five non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMPerFer(
    val body: BodyPreFer,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataPreFer,
    val mss: String,
    val type: String
)
