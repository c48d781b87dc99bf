/*
 * Stores two non-null strings, en and th, immutable after construction.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameC(
    val en: String,
    val th: String
)
