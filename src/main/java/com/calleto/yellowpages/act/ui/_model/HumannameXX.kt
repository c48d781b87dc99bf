/*
 * Another single-string holder with th; two instances with equal th are equal.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameXX(
    val th: String
)
