/*
 * Same fields as Social, but as a separate data class its equals never matches a Social.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialB(
    val facebook: String,
    val line: String,
    val website: String

)
