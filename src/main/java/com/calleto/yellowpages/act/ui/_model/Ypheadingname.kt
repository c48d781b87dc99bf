/*
 * Carries two non-null string lists, en and th, whose lengths nothing ties together.
 */
package com.calleto.yellowpages.act.ui._model

data class Ypheadingname(
    val en: List<String>,
    val th: List<String>
)
