/*
 * Carries a single non-null th string, which must be given at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class TradenameF(
    val th: String
)
