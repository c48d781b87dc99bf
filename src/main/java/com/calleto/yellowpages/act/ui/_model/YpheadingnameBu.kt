/*
 * Stores a non-null en and th string; copy() can replace either independently.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameBu(
    val en: String,
    val th: String
)
