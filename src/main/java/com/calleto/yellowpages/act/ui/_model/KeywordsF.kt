/*
 * Another one-list type; an empty list is accepted, but null is not.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsF(
    val th: List<String>
)
