/*
 * Holds a company's address, title and images, with lists so that several emails, fax numbers,
 * phone numbers and websites can be kept.
 */
package com.calleto.yellowpages.act.ui._model

data class EnTmc(
    val address: String,
    val company: String,
    val email: List<String>,
    val fax: List<String>,
    val images: ImagesEnTmc,
    val telno: List<String>,
    val title: String,
    val website: List<String>
)
