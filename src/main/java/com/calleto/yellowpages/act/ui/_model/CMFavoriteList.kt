/*
 * Immutable value type that groups a BodyF, a DataF and five string fields, with generated
 * equality and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class CMFavoriteList(
    val body: BodyF,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataF,
    val mss: String,
    val type: String
)
