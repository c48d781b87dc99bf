/*
 * Groups nine required strings, including command, agent, ip, session and several ids; none may be
 * null.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyAddHistory(
    val agent: String,
    val bid: String,
    val command: String,
    val gid: String,
    val ip: String,
    val prod: String,
    val session: String,
    val uid: String,
    val uuid: String
)
