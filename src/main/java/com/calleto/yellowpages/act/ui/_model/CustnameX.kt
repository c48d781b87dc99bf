/*
 * Wraps one th string typed non-null, with no default value.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameX(
    val th: String
)
