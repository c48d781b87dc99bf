/*
 * Holds a read-only list of FavoriteF plus two separate integer counts, total and total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class DataF(
    val favorite: List<FavoriteF>,
    val total: Int,
    val total_item: Int
)
