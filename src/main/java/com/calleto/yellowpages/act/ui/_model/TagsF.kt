/*
 * Wraps one non-null string as an immutable value compared by content.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsF(
    val th: String
)
