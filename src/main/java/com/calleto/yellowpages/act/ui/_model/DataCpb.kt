/*
 * Pairs a mutable ArrayList of Category with an integer total_item; val fixes only the reference,
 * so the list contents can still change.
 */
package com.calleto.yellowpages.act.ui._model

data class DataCpb(
    val category: ArrayList<Category>,
    val total_item: Int
)
