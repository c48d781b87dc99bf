/*
 * Immutable holder of six strings; page and perpage are text, not integers.
 */
package com.calleto.yellowpages.act.ui._model

    data class BodyF (
        val command: String,
        val page: String,
        val perpage: String,
        val prod: String,
        val uid: String,
        val uuid: String
    )
