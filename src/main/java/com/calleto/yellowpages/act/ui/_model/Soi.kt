/*
 * Holds optional en and th texts; both default to null, so Soi() is valid.
 */
package com.calleto.yellowpages.act.ui._model

data class Soi(
    val en: String? = null,
    val th: String? = null
)
