/*
 * Immutable record of eleven strings, one CatalogI and one string list; every field is non-null,
 * so all thirteen must be supplied.
 */
package com.calleto.yellowpages.act.ui._model

data class Inquire(
    val catalog: CatalogI,
    val company: String,
    val create_date: String,
    val email: String,
    val fax: String,
    val goodsid: String,
    val name: String,
    val other: String,
    val position: String,
    val prefer: List<String>,
    val province: String,
    val telno: String,
    val usage_timing: String
)
