/*
 * Holds five required link strings; copy() can replace any single one by name.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialRe(
    val facebook: String,
    val instagram: String,
    val line: String,
    val twitter: String,
    val website: String
)
