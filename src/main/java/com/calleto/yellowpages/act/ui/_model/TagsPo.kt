/*
 * Wraps one non-null string; equality and hashing depend only on it.
 */
package com.calleto.yellowpages.act.ui._model

data class TagsPo(
    val th: String
)
