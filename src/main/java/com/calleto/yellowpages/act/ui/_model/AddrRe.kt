/*
 * Holds an address as optional English and Thai strings, both null by default.
 */
package com.calleto.yellowpages.act.ui._model

data class AddrRe(
    val en: String? = null,
    val th: String? = null
)
