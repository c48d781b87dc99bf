/*
 * Value with en and th strings, each nullable and defaulting to null.
 */
package com.calleto.yellowpages.act.ui._model

data class CitynameBu(
    val en: String? = null,
    val th: String? = null
)
