/*
 * Nullable en and th strings, both defaulting to null when not supplied.
 */
package com.calleto.yellowpages.act.ui._model

data class Subdistrictname(
    val en: String? = null,
    val th: String? = null
)
