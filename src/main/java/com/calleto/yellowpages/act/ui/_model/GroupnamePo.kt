/*
 * Holds two string lists; nothing here requires the two lists to match in length.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnamePo(
    val en: List<String>,
    val th: List<String>
)
