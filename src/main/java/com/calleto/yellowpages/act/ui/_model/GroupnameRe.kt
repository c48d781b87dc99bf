/*
 * Immutable holder of two non-null string lists, either of which may be empty.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameRe(
    val en: List<String>,
    val th: List<String>
)
