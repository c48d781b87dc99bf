/*
 * Both strings default to null, so SoiBs() with no arguments is valid.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiBs(
    val en: String? = null,
    val th: String? = null
)
