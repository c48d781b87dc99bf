/*
 * Holds one non-null en string and one non-null th string, both read-only.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameB(
    val en: String,
    val th: String
)
