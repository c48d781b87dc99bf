/*
 * Carries a command, integer page and perpage counts, a session and a uid.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyI(
    val command: String,
    val page: Int,
    val perpage: Int,
    val session: String,
    val uid: String
)
