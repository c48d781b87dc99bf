/*
 * Holds one entry's single-string details and images alongside list-valued email, telno and
 * website; every field is required.
 */
package com.calleto.yellowpages.act.ui._model

data class ThOcc(
    val address: String,
    val company: String,
    val email: List<String>,
    val images: ImagesThOcc,
    val line: String,
    val telno: List<String>,
    val title: String,
    val website: List<String>
)
