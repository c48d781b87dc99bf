/*
 * Immutable holder of two non-null string lists, compared by contents in order.
 */
package com.calleto.yellowpages.act.ui._model

data class Headingname(
    val en: List<String>,
    val th: List<String>
)
