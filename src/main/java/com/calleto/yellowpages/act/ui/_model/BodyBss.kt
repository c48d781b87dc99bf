/*
 * Same six string fields as BodyBs, yet a distinct, non-interchangeable type.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBss(

    val command: String,
    val page: String,
    val perpage: String,
    val uid: String,
    val what: String,
    val where: String
)
