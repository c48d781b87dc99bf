/*
 * Separate string-list type, never equal to KeywordsPo despite identical fields.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsPs(
    val th: List<String>
)
