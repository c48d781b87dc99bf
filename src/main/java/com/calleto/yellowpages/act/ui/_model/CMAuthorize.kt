/*
 * Carries type, code and mss strings plus a token string and an integer expired value.
 */
package com.calleto.yellowpages.act.ui._model

data class CMAuthorize(
    val type: String,
    val code: String,
    val mss: String,
    val token: String,
    val expired: Int
)
