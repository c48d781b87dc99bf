/*
 * Holds a non-null string list; toString prints the list's elements.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsRe(
    val th: List<String>
)
