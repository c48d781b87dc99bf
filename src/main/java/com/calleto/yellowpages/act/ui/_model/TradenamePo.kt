package com.calleto.yellowpages.act.ui._model

/**
 * Wraps a single th string that cannot be null and has no default.
 */
data class TradenamePo(
    val th: String
)
