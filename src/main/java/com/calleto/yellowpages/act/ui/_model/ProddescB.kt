/*
 * Same shape as Proddesc, but never equal to it under data-class equals.
 */
package com.calleto.yellowpages.act.ui._model

data class ProddescB(
    val en: String,
    val th: String
)
