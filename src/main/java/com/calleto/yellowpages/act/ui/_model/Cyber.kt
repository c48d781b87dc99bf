/*
 * Requires both en and th strings; neither is nullable and neither has a default.
 */
package com.calleto.yellowpages.act.ui._model

data class Cyber(
    val en: String,
    val th: String
)
