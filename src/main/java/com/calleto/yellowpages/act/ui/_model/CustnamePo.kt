/*
 * Wraps one non-null th string that a Kotlin constructor call must supply.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnamePo(
    val th: String
)
