/*
 * Carries cname, command, string-typed page and perpage, and what, all read-only.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyPs(
    val cname: String,
    val command: String,
    val page: String,
    val perpage: String,
    val what: String
)
