/*
 * Holds en and th strings; generated equals, hashCode and copy cover both.
 */
package com.calleto.yellowpages.act.ui._model

data class ProddescBr(
    val en: String,
    val th: String
)
