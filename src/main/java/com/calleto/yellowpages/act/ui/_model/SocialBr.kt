/*
 * Same three non-null strings as SocialB, yet equals only matches another SocialBr.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialBr(
    val facebook: String,
    val line: String,
    val website: String

)
