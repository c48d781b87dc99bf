/*
 * Holds an optional list of DataBusiness entries, defaulting to null, with a time value and two
 * counts.
 */
package com.calleto.yellowpages.act.ui._model

data class BusinessSA(
    val data: List<DataBusiness>? = null,
    val time: Double,
    val total: Int,
    val total_item: Int
)
