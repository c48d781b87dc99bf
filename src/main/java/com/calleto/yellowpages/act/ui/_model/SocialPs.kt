/*
 * Holds four required non-null link strings: youtube beside facebook, line and website.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialPs(
    val facebook: String,
    val line: String,
    val website: String,
    val youtube: String
)
