/*
 * Holds a read-only list of CatalogPo with one integer total and no total_item field.
 */
package com.calleto.yellowpages.act.ui._model

data class DataPo(
    val catalog: List<CatalogPo>,
    val total: Int
)
