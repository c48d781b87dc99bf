/*
 * Holds required en and th strings, with generated equals, copy and toString.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameB(
        val en: String,
        val th: String
)
