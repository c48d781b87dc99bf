/*
 * Carries a command plus page and perpage, both kept as strings rather than integers.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyNoti(
    val command: String,
    val page: String,
    val perpage: String
)
