/*
 * Unlike the other Tradename classes, th may be null and defaults to null when omitted.
 */
package com.calleto.yellowpages.act.ui._model

data class TradenameI(
    val th: String? = null
)
