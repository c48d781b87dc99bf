/*
 * Two nullable strings, en and th; omitted arguments stay null, never empty.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiBu(
    val en: String? = null,
    val th: String? = null
)
