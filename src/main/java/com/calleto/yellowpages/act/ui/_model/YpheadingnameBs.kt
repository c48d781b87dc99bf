/*
 * Another en/th string pair; equality compares both fields but never crosses classes.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameBs(
    val en: String,
    val th: String
)
