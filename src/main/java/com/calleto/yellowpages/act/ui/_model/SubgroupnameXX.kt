/*
 * Holds two string lists; copy can replace one list while keeping the other.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameXX(
    val en: List<String>,
    val th: List<String>
)
