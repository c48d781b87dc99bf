/*
 * Immutable holder of two string lists; equality compares list contents element by element, in
 * order.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameI(
    val en: List<String>,
    val th: List<String>
)
