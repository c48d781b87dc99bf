/*
 * Holds two required strings; neither field may be null at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameOm(
    val en: String,
    val th: String
)
