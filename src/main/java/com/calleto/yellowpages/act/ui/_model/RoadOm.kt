/*
 * Two optional strings, en and th; omitted arguments leave them null.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadOm(
    val en: String? = null,
    val th: String? = null
)
