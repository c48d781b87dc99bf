/*
 * Pairs a command string with a uid in an immutable value object.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyH(
    val command: String,
    val uid: String
)
