/*
 * Holds an en and a th string, both nullable and defaulting to null.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameBs(
    val en: String? = null,
    val th: String? = null
)
