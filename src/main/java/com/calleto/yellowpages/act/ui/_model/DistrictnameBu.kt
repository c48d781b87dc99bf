/*
 * Stores en and th as nullable strings, and no-argument construction leaves both null.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameBu(
	val en: String? = null,
	val th: String? = null
)
