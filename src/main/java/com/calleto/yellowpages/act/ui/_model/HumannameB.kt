/*
 * Data class of two required non-null strings, en and th, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameB(
    val en: String,
    val th: String
)
