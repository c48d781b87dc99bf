/*
 * Wraps one non-null String, en; it is the same shape as LinOm but a distinct type.
 */
package com.calleto.yellowpages.act.ui._model

data class LinkwebsitOm(
    val en: String
)
