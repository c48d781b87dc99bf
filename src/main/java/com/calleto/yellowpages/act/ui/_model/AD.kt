/*
 * Pairs a target string with an img string; both are non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class AD (
    val target: String,
    val img: String
)
