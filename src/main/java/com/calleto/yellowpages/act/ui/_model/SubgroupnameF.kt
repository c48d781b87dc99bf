/*
 * Holds two non-null strings as an immutable value with generated equals, hashCode and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameF(
    val en: String,
    val th: String
)
