/*
 * Holds a district name in two string fields, each optional and defaulting to null.
 */
package com.calleto.yellowpages.act.ui._model

data class DistrictnameXX(
    val en: String? = null,
    val th: String? = null
)
