/*
 * Holds a company's address, title, line and images, with lists so that several emails, phone
 * numbers and websites can be kept.
 */
package com.calleto.yellowpages.act.ui._model

data class EnOcc(
    val address: String,
    val company: String,
    val email: List<String>,
    val images: ImagesEnOcc,
    val line: String,
    val telno: List<String>,
    val title: String,
    val website: List<String>
)
