/*
 * Has the same single non-null th field shape as BrandnameRe.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameXX(
	val th: String
)
