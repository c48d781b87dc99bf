/*
 * Bundles nullable en and th, each of which stays null unless passed explicitly.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnamePo(
	val en: String? = null,
	val th: String? = null
)
