package com.calleto.yellowpages.act.ui._model

/**
 * Wraps a BodyBlog and a DataBlog with five non-null strings; no field has a default.
 */
data class CMBlog(
    val body: BodyBlog,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataBlog,
    val mss: String,
    val type: String
)
