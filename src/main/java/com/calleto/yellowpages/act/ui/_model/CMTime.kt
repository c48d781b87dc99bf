/*
 * Immutable holder of seven properties, two nested objects among them; equals, hashCode and copy
 * come from the data class.
 */
package com.calleto.yellowpages.act.ui._model

data class CMTime(
    val body: BodyTime,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataTime,
    val mss: String,
    val type: String
)
