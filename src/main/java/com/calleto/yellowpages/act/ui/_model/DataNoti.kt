/*
 * Holds a read-only list of Notification with two separate integer counts, total and total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class DataNoti(
    val notifications: List<Notification>,
    val total: Int,
    val total_item: Int
)
