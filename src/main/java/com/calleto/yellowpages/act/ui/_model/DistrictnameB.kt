/*
 * Holds required non-null en and th strings, and instances compare by value.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameB(
	val en: String,
	val th: String
)
