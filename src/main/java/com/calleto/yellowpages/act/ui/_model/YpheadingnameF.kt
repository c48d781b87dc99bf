/*
 * Keeps an en and th string; toString prints both field names and values.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameF(
    val en: String,
    val th: String
)
