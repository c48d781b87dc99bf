/*
 * Holds optional en and th strings, and two instances with equal fields are equal.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameOm(
	val en: String? = null,
	val th: String? = null
)
