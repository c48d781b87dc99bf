/*
 * Wraps one required string; it cannot be left out or set to null.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsI(
    val th: String
)
