/*
 * Immutable value holding two required, non-null strings with data-class equality and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class GroupnameC(
    val en: String,
    val th: String
)
