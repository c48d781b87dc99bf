/*
 * Holds a command string and integer size, matching BodyBr's shape exactly.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBu(

    val command: String,
    val size: Int
)
