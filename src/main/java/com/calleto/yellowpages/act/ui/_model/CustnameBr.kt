package com.calleto.yellowpages.act.ui._model

/**
 * Same shape as CustnameB, with required en and th strings, but a distinct type.
 */
data class CustnameBr(
    val en: String,
    val th: String
)
