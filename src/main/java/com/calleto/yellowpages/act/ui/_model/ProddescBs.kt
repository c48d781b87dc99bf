/*
 * Holds en and th strings; equals also requires the ProddescBs type.
 */
package com.calleto.yellowpages.act.ui._model

data class ProddescBs(
    val en: String,
    val th: String
)
