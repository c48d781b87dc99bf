/*
 * Holds a single required, non-null string field named th.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnamePo(
	val th: String
)
