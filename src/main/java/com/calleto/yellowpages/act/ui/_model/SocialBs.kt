/*
 * Holds seven non-null social link strings; each must be supplied, none defaulted.
 */
package com.calleto.yellowpages.act.ui._model

data class SocialBs(
    val facebook: String,
    val instagram: String,
    val line: String,
    val linkedin: String,
    val twitter: String,
    val website: String,
    val youtube: String
)
