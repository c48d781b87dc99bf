/*
 * Holds optional English and Thai address text, each null unless given.
 */
package com.calleto.yellowpages.act.ui._model

data class AddrXX(
    val en: String? = null,
    val th: String? = null
)
