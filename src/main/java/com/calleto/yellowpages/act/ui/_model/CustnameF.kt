/*
 * Needs both en and th as non-null strings, since neither has a default.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameF(
    val en: String,
    val th: String
)
