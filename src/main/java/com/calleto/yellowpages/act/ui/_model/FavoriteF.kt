/*
 * Groups a record's Id, business and catalog objects with several string identifiers, an integer
 * uid, and create and update dates held as plain strings.
 */
package com.calleto.yellowpages.act.ui._model

data class FavoriteF(
    val _id: Id,
    val bid: String,
    val business: BusinessF,
    val catalog: CatalogF,
    val create_date: String,
    val doc_id: String,
    val gid: String,
    val prod: String,
    val uid: Int,
    val update_date: String,
    val uuid: String
)
