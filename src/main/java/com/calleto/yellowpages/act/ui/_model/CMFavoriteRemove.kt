/*
 * Immutable value type that groups a BodyFR, a DataFR and five string fields, with generated
 * equality and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class CMFavoriteRemove(
    val body: BodyFR,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataFR,
    val mss: String,
    val type: String
)
