/*
 * Immutable value pairing two required, non-null strings; equality compares both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameBr(
    val en: String,
    val th: String
)
