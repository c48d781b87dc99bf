/*
 * Value pairing two optional strings, both null unless given, so a no-argument constructor also
 * exists.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnamePo(
    val en: String? = null,
    val th: String? = null
)
