/*
 * One required th string, with equals and hashCode derived from it alone.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameI(
    val th: String
)
