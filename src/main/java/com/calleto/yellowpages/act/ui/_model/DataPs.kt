/*
 * Groups a CatalogPs list with a Double time and two separate Int counts.
 */
package com.calleto.yellowpages.act.ui._model

data class DataPs (
    val catalog           : List<CatalogPs>,
    val time              : Double,
    val total             : Int,
    val total_item        : Int
)
