/*
 * Wraps a list of AD items, typed non-null, in the ads field.
 */
package com.calleto.yellowpages.act.ui._model

data class DataAD(
    val ads: List<AD>
)
