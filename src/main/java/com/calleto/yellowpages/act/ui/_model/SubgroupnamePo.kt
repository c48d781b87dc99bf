/*
 * Holds two string lists; the lists may differ in length and may be empty.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnamePo(
    val en: List<String>,
    val th: List<String>
)
