/*
 * Single required th string, which destructuring returns through component1().
 */
package com.calleto.yellowpages.act.ui._model

data class HumannamePo(
    val th: String
)
