/*
 * Holds one immutable record of a Business, a CatalogH, one Int and nine strings, compared by
 * value as a data class.
 */
package com.calleto.yellowpages.act.ui._model

data class History(
    val business: Business,
    val catalog: CatalogH,
    val device: String,
    val goodsid: String,
    val host: String,
    val prod: String,
    val seol: Int,
    val session: String,
    val sprod: String,
    val time: String,
    val url: String,
    val uuid: String
)
