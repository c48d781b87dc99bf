/*
 * Holds a required command string together with an integer zone.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyAD(
    val command: String,
    val zone: Int
)
