/*
 * Carries nullable en and th strings, each null unless one is passed in.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameBu(
    val en: String? = null,
    val th: String? = null
)
