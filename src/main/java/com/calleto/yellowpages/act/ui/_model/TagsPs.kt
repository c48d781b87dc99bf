/*
 * Wraps one nullable string that is null when no argument is given.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsPs(
    val th: String? = null
)
