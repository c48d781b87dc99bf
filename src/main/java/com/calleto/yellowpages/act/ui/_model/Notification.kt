/*
 * Holds one notification as five non-null strings, serializable through java.io.Serializable.
 */
package com.calleto.yellowpages.act.ui._model

import java.io.Serializable

data class Notification(
    val noti_content: String,
    val noti_date: String,
    val noti_datetime: String,
    val noti_time: String,
    val noti_title: String
):Serializable
