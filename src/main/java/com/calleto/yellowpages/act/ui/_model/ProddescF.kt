/*
 * Holds en and th strings, both non-null, with generated equals and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class ProddescF(
    val en: String,
    val th: String
)
