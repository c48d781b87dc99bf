/*
 * Holds optional en and th strings; equality and copy compare both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiPo(
    val en: String? = null,
    val th: String? = null
)
