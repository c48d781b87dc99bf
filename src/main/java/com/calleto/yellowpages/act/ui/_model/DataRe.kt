/*
 * Holds a CatalogRe list beside an Int total that is stored separately from the list.
 */
package com.calleto.yellowpages.act.ui._model

data class DataRe (val catalog: List<CatalogRe>,
                   val total: Int)
