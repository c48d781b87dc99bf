/*
 * Requires both en and th as non-null strings, and neither has a default.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameC(
	val en: String,
	val th: String
)
