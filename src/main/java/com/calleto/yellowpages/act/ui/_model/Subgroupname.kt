/*
 * Holds two required, non-null string lists; equality compares the lists element by element.
 */
package com.calleto.yellowpages.act.ui._model

data class Subgroupname(
    val en: List<String>,
    val th: List<String>
)
