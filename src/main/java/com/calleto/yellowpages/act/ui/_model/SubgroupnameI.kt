/*
 * Holds two string lists; equality compares both lists element by element in order.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameI(
    val en: List<String>,
    val th: List<String>
)
