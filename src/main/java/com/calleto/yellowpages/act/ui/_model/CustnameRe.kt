/*
 * Holds a single th string that may be null and defaults to null.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameRe(
    val th: String? = null
)
