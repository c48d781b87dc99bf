/*
 * Holds two mandatory strings, en and th; copy can change either one.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameBss(
        val en: String,
        val th: String
)
