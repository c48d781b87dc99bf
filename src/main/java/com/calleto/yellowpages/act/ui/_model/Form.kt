/*
 * Immutable record of form fields: twelve required non-null strings plus the prefer string list,
 * with generated equality, hashing and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class Form(
    val company: String,
    val email: String,
    val fax: String,
    val goodsid: String,
    val name: String,
    val other: String,
    val position: String,
    val prefer: List<String>,
    val province: String,
    val session: String,
    val tel: String,
    val uid: String,
    val usage_timing: String
)
