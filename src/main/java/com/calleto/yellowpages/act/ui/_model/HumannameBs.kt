/*
 * Both strings default to null, so HumannameBs() with no arguments is valid.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameBs(
    val en: String? = null,
    val th: String? = null
)
