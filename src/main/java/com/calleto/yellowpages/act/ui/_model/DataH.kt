/*
 * Wraps a read-only List of History values; the class exposes no count fields.
 */
package com.calleto.yellowpages.act.ui._model

data class DataH(
    val history: List<History>
)
