/*
 * Optional en and th strings; SubdistrictnameBs() yields both fields null.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnameBs(
    val en: String? = null,
    val th: String? = null
)
