/*
 * Immutable value holder pairing a command string with an integer size.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBr(

    val command: String,
    val size: Int
)
