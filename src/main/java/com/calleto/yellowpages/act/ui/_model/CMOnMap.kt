/*
 * Immutable record of a BodyOm, a DataOm and five non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMOnMap(
    val body: BodyOm,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataOm,
    val mss: String,
    val type: String
)
