/*
 * Immutable record of an optional DataCatalog list (default null), plus time, total and
 * total_item.
 */
package com.calleto.yellowpages.act.ui._model

data class CatalogSA(
    val data: List<DataCatalog>?= null,
    val time: Double,
    val total: Int,
    val total_item: Int
)
