/*
 * Value holding en and th strings; both are required and non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class CitynameBr(
    val en: String,
    val th: String
)
