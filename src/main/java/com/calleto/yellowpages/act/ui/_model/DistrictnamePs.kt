/*
 * Wraps optional en and th strings, and each defaults to null.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnamePs(
	val en: String? = null,
	val th: String? = null
)
