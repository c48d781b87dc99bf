/*
 * Stores nullable en and th strings with null defaults and value-based equality.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameOm(
    val en: String? = null,
    val th: String? = null
)
