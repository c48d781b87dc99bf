/*
 * Holds a single boolean status flag as an immutable value.
 */
package com.calleto.yellowpages.act.ui._model

data class DataAddHistory(
    val status: Boolean
)
