/*
 * Nullable en and th, each defaulting to null; callers must null-check before use.
 */
package com.calleto.yellowpages.act.ui._model

data class SoiPs(
    val en: String? = null,
    val th: String? = null
)
