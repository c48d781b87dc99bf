/*
 * Pairs Thai and English text for an answer; neither may be null.
 */
package com.calleto.yellowpages.act.ui._model

data class Answer(
    val th: String,
    val en: String
)
