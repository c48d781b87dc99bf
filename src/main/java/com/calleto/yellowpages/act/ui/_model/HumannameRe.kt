/*
 * Same shape as HumannamePs, a single required string th, but a separate type.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameRe(
    val th: String
)
