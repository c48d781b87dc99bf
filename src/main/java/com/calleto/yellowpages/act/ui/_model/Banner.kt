/*
 * Wraps one required image string for a banner.
 */
package com.calleto.yellowpages.act.ui._model

data class Banner(
    val image: String
)
