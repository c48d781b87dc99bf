/*
 * Holds a th string typed non-null, which has no default.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnamePs(
    val th: String
)
