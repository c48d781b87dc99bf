/*
 * Pairs one BusinessSA with one CatalogSA, and equality compares both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class DataSA (val business: BusinessSA,
                   val catalog: CatalogSA)
