/*
 * Wraps one optional th string, which defaults to null when omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnamePs(
	val th: String? = null
)
