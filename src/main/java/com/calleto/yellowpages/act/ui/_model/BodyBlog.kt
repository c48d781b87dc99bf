/*
 * Holds a command plus page and perpage, which are both typed as strings rather than numbers.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBlog(
    val command: String,
    val page: String,
    val perpage: String
)
