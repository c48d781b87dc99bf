/*
 * Holds nullable en and th with null defaults, and toString prints both.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameRe(
	val en: String? = null,
	val th: String? = null
)
