/*
 * Holds en and th strings; equality is per class, like other Proddesc types.
 */
package com.calleto.yellowpages.act.ui._model

data class ProddescOm(
    val en: String,
    val th: String
)
