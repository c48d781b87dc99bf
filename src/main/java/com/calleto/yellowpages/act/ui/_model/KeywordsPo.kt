/*
 * One-list holder whose hashCode is computed from the list's contents at call time.
 */
package com.calleto.yellowpages.act.ui._model

data class KeywordsPo(
    val th: List<String>
)
