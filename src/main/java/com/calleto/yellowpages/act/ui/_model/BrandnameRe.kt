/*
 * Carries one non-null th string, and equality compares only that value.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameRe(
	val th: String
)
