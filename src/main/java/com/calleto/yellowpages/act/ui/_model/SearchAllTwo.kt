/*
 * Bundles two optional Lang values, two optional strings and one required, non-null image string.
 */
package com.calleto.yellowpages.act.ui._model

data class SearchAllTwo(
    val company: Lang? = null,
    val type: Lang? = null,
    val website: String? = null,
    val landingpage: String? = null,
    val image: String
)
