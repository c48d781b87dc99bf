/*
 * Immutable holder of six string fields; equality compares all six.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBs(

    val command: String,
    val page: String,
    val perpage: String,
    val uid: String,
    val what: String,
    val where: String
)
