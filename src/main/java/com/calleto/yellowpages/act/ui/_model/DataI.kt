/*
 * Holds a read-only list of Inquire with two separate integer counts, total and total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class DataI(
    val inquires: List<Inquire>,
    val total: Int,
    val total_item: Int
)
