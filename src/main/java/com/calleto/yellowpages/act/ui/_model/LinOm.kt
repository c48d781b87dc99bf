/*
 * Wraps one non-null String, en, so construction needs a value and cannot pass null.
 */
package com.calleto.yellowpages.act.ui._model

data class LinOm(
    val en: String
)
