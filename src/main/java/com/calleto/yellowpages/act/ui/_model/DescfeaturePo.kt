/*
 * Wraps only a non-null th string, with no other fields or defaults.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeaturePo (val th: String)
