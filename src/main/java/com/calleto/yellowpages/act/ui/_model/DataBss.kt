/*
 * Wraps a list of BusinesBss entries, with no total count.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBss(
    val business: List<BusinesBss>
)
