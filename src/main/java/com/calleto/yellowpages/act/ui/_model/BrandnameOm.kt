/*
 * Requires both en and th strings; neither may be null or left out.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameOm(
        val en: String,
        val th: String
)
