/*
 * Wraps one required String, en; it is equal to another LinBr when en matches.
 */
package com.calleto.yellowpages.act.ui._model

data class LinBr(
    val en: String
)
