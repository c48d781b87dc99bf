/*
 * Holds an id with en and th strings, all required and immutable.
 */
package com.calleto.yellowpages.act.ui._model

data class PreFer(
    val id: String,
    val en: String,
    val th: String
)
