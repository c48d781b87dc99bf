/*
 * Pairs two required non-null strings, en and th, in one value-compared data class.
 */
package com.calleto.yellowpages.act.ui._model

data class TermsAndConditions(
    val en: String,
    val th: String
)
