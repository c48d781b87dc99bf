/*
 * Data class wrapping one non-null th string, compared and hashed by value.
 */
package com.calleto.yellowpages.act.ui._model

data class Humanname(
    val th: String
)
