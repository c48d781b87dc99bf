/*
 * Bundles a BodyAboutUs and a DataAboutUs with five strings, none nullable or defaulted.
 */
package com.calleto.yellowpages.act.ui._model

data class CMAboutUs(
    val body: BodyAboutUs,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataAboutUs,
    val mss: String,
    val type: String
)
