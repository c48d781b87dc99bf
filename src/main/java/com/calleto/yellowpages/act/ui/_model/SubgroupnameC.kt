/*
 * Holds two required strings as one immutable value compared by content.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameC(
    val en: String,
    val th: String
)
