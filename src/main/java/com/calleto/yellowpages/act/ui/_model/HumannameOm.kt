/*
 * Both en and th are required and non-null, unlike HumannameBs with its null defaults.
 */
package com.calleto.yellowpages.act.ui._model

data class HumannameOm(
    val en: String,
    val th: String
)
