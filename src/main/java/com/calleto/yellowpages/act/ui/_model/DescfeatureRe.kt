/*
 * Holds one non-null th string, with value-based equals and copy from being a data class.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeatureRe(
	val th: String
)
