/*
 * Holds two string lists as one value; equal only when both lists match in order.
 */
package com.calleto.yellowpages.act.ui._model

data class SubgroupnameRe(
    val en: List<String>,
    val th: List<String>
)
