/*
 * Same one-list shape as Keywords, yet its own type that never equals it.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsC(
    val th: List<String>
)
