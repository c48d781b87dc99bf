/*
 * Holds a BodyH and a DataH alongside five immutable String fields; data-class equality compares
 * all seven.
 */
package com.calleto.yellowpages.act.ui._model

data class CMHistory (
    val body: BodyH,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataH,
    val mss: String,
    val type: String
)
