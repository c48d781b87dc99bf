/*
 * Keeps nullable en and th that default to null, and equality compares both fields.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameF(
	val en: String? = null,
	val th: String? = null
)
