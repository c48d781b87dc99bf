/*
 * Carries a command with integer page and perpage values, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyPo(
    val command: String,
    val page: Int,
    val perpage: Int
)
