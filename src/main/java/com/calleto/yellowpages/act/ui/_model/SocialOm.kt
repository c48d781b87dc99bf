/*
 * Holds three required link strings: facebook, line and website, all non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialOm(
    val facebook: String,
    val line: String,
    val website: String
)
