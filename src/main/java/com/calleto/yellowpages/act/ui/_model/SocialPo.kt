/*
 * Holds the same three required strings as SocialOm, but as a distinct type that never equals it.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialPo(
    val facebook: String,
    val line: String,
    val website: String
)
