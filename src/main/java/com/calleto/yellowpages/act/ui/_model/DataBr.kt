/*
 * Pairs a list of BusinesBr entries with one integer total.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBr(
    val business: List<BusinesBr>,
    val total: Int
)
