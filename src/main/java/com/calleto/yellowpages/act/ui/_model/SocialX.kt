/*
 * Holds three required link strings; the generated toString prints each with its field name.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialX(
    val facebook: String,
    val line: String,
    val website: String
)
