/*
 * Holds two non-null strings as an immutable value compared by content.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnamePs(
    val en: String,
    val th: String
)
