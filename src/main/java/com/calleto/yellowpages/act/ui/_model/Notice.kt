/*
 * Notification record; its date, time and read state are all stored as strings.
 */
package com.calleto.yellowpages.act.ui._model

import java.io.Serializable

/**
 * Serializable, so Java serialization can write it; every field is a String.
 */
data class Notice(val noti_id: String,
                  val noti_title: String,
                  val noti_content: String,
                  val noti_date: String,
                  val noti_time: String,
                  val noti_detail: String,
                  val noti_read: String,
                  val noti_type : String) : Serializable
