/*
 * Holds a lone non-null th string, and two instances are equal when their strings match.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeaturePs (val th: String)
