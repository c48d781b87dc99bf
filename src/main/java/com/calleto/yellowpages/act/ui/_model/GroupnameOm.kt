/*
 * Immutable value of two non-null strings, with generated equals, hashCode, copy and componentN.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameOm(
    val en: String,
    val th: String
)
