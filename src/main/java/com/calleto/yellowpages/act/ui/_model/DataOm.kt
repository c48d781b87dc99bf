/*
 * Holds a list of BusinesOm, a Double time, and two separate integer counts, total and total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class DataOm(
    val business: List<BusinesOm>,
    val time: Double,
    val total: Int,
    val total_item: Int
)
