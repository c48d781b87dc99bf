/*
 * Two string-list fields; destructuring yields en first, then th, by declaration order.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameXX(
    val en: List<String>,
    val th: List<String>
)
