package com.calleto.yellowpages.act.ui._model

/**
 * Holds required en and th strings, both non-null and without defaults.
 */
data class CustnameB(
    val en: String,
    val th: String
)
