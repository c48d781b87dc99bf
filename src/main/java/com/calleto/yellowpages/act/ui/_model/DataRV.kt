/*
 * Holds a Catalog list and an Int total, and nothing ties total to the list's size.
 */
package com.calleto.yellowpages.act.ui._model

data class DataRV (val catalog: List<Catalog>,
                   val total: Int)
