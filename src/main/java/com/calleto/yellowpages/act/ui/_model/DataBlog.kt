/*
 * Holds an Article list, null by default, plus two integer totals.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBlog(
    val article: List<Article>? = null,
    val total: Int,
    val total_item: Int
)
