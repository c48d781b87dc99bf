/*
 * Single non-null th string, shaped like Humanname but a distinct type, so the two are never
 * equal.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameBr(
    val th: String
)
