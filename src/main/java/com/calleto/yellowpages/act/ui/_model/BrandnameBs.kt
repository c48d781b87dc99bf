/*
 * Needs non-null en and th strings at construction; neither field has a default.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameBs(
        val en: String,
        val th: String
)
