/*
 * Requires both en and th strings at construction; neither is nullable.
 */
package com.calleto.yellowpages.act.ui._model

data class AddrC (
        val en: String,
        val th: String
)
