/*
 * Has the same shape as its sibling types, a single non-null String th.
 */
package com.calleto.yellowpages.act.ui._model

data class Descfeature (
    val th: String
)
