/*
 * Requires both en and th strings; this is the same shape as BrandnameB, as a separate type.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameBr(
        val en: String,
        val th: String
)
