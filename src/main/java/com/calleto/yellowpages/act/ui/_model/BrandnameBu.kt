/*
 * Both en and th are nullable and default to null, so BrandnameBu() with no arguments is valid.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameBu(
        val en: String?=null,
        val th: String?=null
)
