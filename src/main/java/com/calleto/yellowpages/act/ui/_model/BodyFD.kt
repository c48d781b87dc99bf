/*
 * Six immutable strings; the generated copy() changes chosen fields and keeps the rest.
 */
package com.calleto.yellowpages.act.ui._model

    data class BodyFD (
        val bid: String,
        val command: String,
        val gid: String,
        val prod: String,
        val uid: String,
        val uuid: String
    )
