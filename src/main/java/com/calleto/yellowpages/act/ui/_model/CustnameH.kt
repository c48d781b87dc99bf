/*
 * Keeps nullable en and th strings, so either one may be absent.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameH(
    val en: String? = null,
    val th: String? = null
)
