/*
 * Wraps one non-null th string, which every construction must supply.
 */
package com.calleto.yellowpages.act.ui._model

data class Brandname(val th: String)
