/*
 * Holds two required strings, en and th, with no null defaults, unlike CitynameRe.
 */
package com.calleto.yellowpages.act.ui._model

data class Cookies(
    val en: String,
    val th: String
)
