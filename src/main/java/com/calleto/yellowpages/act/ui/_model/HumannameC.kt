/*
 * Value-compared wrapper of one required th string; copy(th = ...) returns a changed instance.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameC(
    val th: String
)
