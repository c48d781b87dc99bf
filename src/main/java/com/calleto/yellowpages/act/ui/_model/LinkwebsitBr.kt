/*
 * Wraps one non-null String, en; copy(en = ...) yields a changed instance.
 */
package com.calleto.yellowpages.act.ui._model

data class LinkwebsitBr(
    val en: String
)
