/*
 * Holds optional en and th strings, and each defaults to null when omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class Districtname(
	val en: String? = null,
	val th: String? = null
)
