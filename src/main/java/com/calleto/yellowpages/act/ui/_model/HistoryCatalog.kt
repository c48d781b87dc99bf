/*
 * Six read-only strings in a plain class, so equality compares references, not field values.
 */
package com.calleto.yellowpages.act.ui._model

class HistoryCatalog(
    val hc_id: String,
    val hc_date: String,
    val hc_company: String,
    val hc_type: String,
    val hc_status_id: String,
    val hc_status_name: String
)
