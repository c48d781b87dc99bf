/*
 * Wraps one required string; two instances are equal when their strings match.
 */
package com.calleto.yellowpages.act.ui._model

data class Tags(
    val th: String
)
