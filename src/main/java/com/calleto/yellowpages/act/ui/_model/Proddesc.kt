/*
 * Holds en and th strings; equals compares only other Proddesc instances.
 */
package com.calleto.yellowpages.act.ui._model

data class Proddesc(
    val en: String,
    val th: String
)
