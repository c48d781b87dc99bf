/*
 * Same shape as ThOcc, except it adds a fax list and has no line field; all fields are required.
 */
package com.calleto.yellowpages.act.ui._model

data class ThTmc(
    val address: String,
    val company: String,
    val email: List<String>,
    val fax: List<String>,
    val images: ImagesThTmc,
    val telno: List<String>,
    val title: String,
    val website: List<String>
)
