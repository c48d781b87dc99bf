/*
 * Pairs a required title with a required subtitle, neither of which may be null.
 */
package com.calleto.yellowpages.act.ui._model

data class En(
    val sub_title: String,
    val title: String
)
