/*
 * Allows en and th to be null and defaults both, so either may be left out.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameF(
        val en: String?=null,
        val th: String?=null
)
