/*
 * Pairs two required en and th strings, with value-based equals and hashCode.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameBr(
	val en: String,
	val th: String
)
