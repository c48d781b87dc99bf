package com.calleto.yellowpages.act.ui._model

/**
 * Carries one required non-null th string; equality compares only that field.
 */
data class TradenamePs(
    val th: String
)
