/*
 * One non-null th string; equals never matches the other single-th classes despite their same
 * shape.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameBu(
    val th: String
)
