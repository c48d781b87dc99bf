/*
 * Wraps one optional string; callers must handle null before using it.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsRe(
    val th: String? = null
)
