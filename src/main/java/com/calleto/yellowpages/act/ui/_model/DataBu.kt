/*
 * Pairs a list of Busines entries with one integer total.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBu(
    val business: List<Busines>,
    val total: Int
)
