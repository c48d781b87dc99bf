/*
 * Has YpheadingnameB's en/th string pair but, being its own class, never equals one.
 */
package com.calleto.yellowpages.act.ui._model

data class YpheadingnameBr(
    val en: String,
    val th: String
)
