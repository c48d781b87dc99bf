/*
 * Pairs a BusinesBs list with two integer counts, total and total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBs(
    val business: List<BusinesBs>,
    val total: Int,
    val total_item: Int
)
