/*
 * Carries seven non-null link strings; data class equality compares all of them.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialBu(
    val facebook: String,
    val instagram: String,
    val line: String,
    val linkedin: String,
    val twitter: String,
    val website: String,
    val youtube: String
)
