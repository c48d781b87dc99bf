/*
 * Holds one non-null string, th, which alone decides equality and copying.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannamePs(
    val th: String
)
