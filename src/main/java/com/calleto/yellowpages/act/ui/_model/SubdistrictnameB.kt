/*
 * Two non-null strings, en and th; construction needs both values supplied.
 */
package com.calleto.yellowpages.act.ui._model

data class SubdistrictnameB(
    val en: String,
    val th: String
)
