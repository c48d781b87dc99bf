/*
 * Wraps one non-null String th, and a copy can replace it.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeaturC (val th: String)
