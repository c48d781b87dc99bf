/*
 * Pairs nullable en and th strings, both null unless they are given.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameMk(
    val en: String? = null,
    val th: String? = null
)
