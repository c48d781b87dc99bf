/*
 * Single string-list holder; copy() shares the same list instead of cloning it.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsI(
    val th: List<String>
)
