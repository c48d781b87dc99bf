/*
 * Six read-only strings in a plain class, so instances compare by reference.
 */
package com.calleto.yellowpages.act.ui._model

class HistoryRecent(
    val hr_id: String,
    val hr_month: String,
    val hr_date: String,
    val hr_company: String,
    val hr_type: String,
    val hr_img: String
)
