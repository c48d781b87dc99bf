/*
 * Immutable value pairing a Boolean status with a non-null message string.
 */
package com.calleto.yellowpages.act.ui._model

data class CMMessage(
    val status: Boolean,
    val message: String
)
