/*
 * Wraps one required String, en; the instance cannot change after construction.
 */
package com.calleto.yellowpages.act.ui._model

data class LinkwebsitBs(
    val en: String
)
