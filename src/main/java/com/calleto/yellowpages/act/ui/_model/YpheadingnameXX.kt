/*
 * Pairs an en string list with a th string list.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameXX(
    val en: List<String>,
    val th: List<String>
)
