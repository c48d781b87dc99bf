/*
 * Holds two required, non-null strings, th and en, and data-class equality compares both.
 */
package com.calleto.yellowpages.act.ui._model

data class Content(
    val th: String,
    val en: String
)
