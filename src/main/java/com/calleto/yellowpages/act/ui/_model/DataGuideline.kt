/*
 * Wraps a read-only List of Guideline values; an empty list is still a valid value.
 */
package com.calleto.yellowpages.act.ui._model

data class DataGuideline(
    val guideline: List<Guideline>
)
