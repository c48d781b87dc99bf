/*
 * Holds one required command string, compared by value as a data class.
 */
package com.calleto.yellowpages.act.ui._model

data class Body(
    val command: String
)
