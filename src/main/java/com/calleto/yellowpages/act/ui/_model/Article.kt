/*
 * Holds one article: summary and title may be null, the rest are required strings.
 */
package com.calleto.yellowpages.act.ui._model

data class Article(
    val body: String,
    val created: String,
    val image: String,
    val summary: String? = null,
    val title: String? = null,
    val url: String
)
