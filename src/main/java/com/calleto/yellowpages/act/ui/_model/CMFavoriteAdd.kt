/*
 * Immutable value type that groups a BodyFD, a DataFD and five string fields, with generated
 * equality and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class CMFavoriteAdd(
    val body: BodyFD,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataFD,
    val mss: String,
    val type: String
)
