/*
 * Shares Youtub's single en field, but a YoutubBs never equals a Youtub.
 */
package com.calleto.yellowpages.act.ui._model

data class YoutubBs(
    val en: String
)
