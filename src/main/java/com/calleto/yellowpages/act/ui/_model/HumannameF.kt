/*
 * Holds one required th string; toString prints HumannameF(th=...) as data classes do.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameF(
    val th: String
)
