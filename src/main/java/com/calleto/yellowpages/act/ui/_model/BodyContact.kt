/*
 * Immutable holder of six strings, telno included, with no format checks.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyContact(
    val command: String,
    val detail: String,
    val email: String,
    val fullname: String,
    val subject: String,
    val telno: String
)
