/*
 * Three required, non-null strings, facebook, line and website, with value-based equality.
 */
package com.calleto.yellowpages.act.ui._model

data class Social(
    val facebook: String,
    val line: String,
    val website: String
)
