/*
 * Wraps a single th string declared non-null and given no default value.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameC(
    val th: String
)
