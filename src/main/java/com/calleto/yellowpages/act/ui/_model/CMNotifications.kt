/*
 * Immutable record of a BodyNoti, a DataNoti and five non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMNotifications(
    val body: BodyNoti,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataNoti,
    val mss: String,
    val type: String
)
