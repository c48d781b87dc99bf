/*
 * Wraps one nullable string defaulting to null, so TagsC() needs no arguments.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsC(
    val th: String? = null
)
