/*
 * Optional en and th strings; two instances are equal only when both fields match.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiRe(
    val en: String? = null,
    val th: String? = null
)
