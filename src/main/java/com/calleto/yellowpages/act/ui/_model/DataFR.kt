/*
 * Wraps one Boolean status; data class equality compares only that flag.
 */
package com.calleto.yellowpages.act.ui._model

data class DataFR(
    val status: Boolean
)
