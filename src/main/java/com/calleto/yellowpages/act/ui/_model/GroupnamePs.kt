/*
 * Immutable pair of non-null strings; copy() can replace either field independently.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnamePs(
    val en: String,
    val th: String
)
