/*
 * Carries nullable en and th, so either may be absent at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameBs(
	val en: String? = null,
	val th: String? = null
)
