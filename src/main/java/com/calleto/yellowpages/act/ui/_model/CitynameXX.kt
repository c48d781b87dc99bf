/*
 * Same shape as CitynameRe: two nullable strings that default to null, so either can be left out
 * when constructing.
 */
package com.calleto.yellowpages.act.ui._model

data class CitynameXX(
    val en: String? = null,
    val th: String? = null
)
