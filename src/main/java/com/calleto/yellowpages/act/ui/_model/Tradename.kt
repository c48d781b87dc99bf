/*
 * Wraps one required th string; equality and hashCode depend on that string alone.
 */
package com.calleto.yellowpages.act.ui._model

data class Tradename(
    val th: String
)
