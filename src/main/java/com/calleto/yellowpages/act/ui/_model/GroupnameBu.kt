/*
 * Immutable value of two optional strings, each defaulting to null when omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameBu(
    val en: String? = null,
    val th: String? = null
)
