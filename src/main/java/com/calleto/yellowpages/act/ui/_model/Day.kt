/*
 * Holds three non-null strings, id, en and th, which equality compares together.
 */
package com.calleto.yellowpages.act.ui._model

data class Day (
    val id: String,
    val en: String,
    val th: String
)
