/*
 * Immutable record of a BodyPo, a DataPo and five non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMPopular(
    val body: BodyPo,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataPo,
    val mss: String,
    val type: String
)
