/*
 * Carries two independent Boolean flags, is_favorite and status, which data class equality
 * compares together.
 */
package com.calleto.yellowpages.act.ui._model

data class DataFD(
    val is_favorite: Boolean,
    val status: Boolean
)
