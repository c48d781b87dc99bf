/*
 * Holds nullable en and th values, each null unless given.
 */
package com.calleto.yellowpages.act.ui._model

data class AddrF (
        val en: String? = null,
        val th: String? = null
)
