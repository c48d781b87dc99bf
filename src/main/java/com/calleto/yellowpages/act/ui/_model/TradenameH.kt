/*
 * Holds one required th string; copy can swap in a different value.
 */
package com.calleto.yellowpages.act.ui._model

data class TradenameH(
    val th: String
)
