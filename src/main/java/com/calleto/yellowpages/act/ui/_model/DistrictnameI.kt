/*
 * Keeps non-null en and th strings, and copy can replace either one.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameI(
	val en: String,
	val th: String
)
