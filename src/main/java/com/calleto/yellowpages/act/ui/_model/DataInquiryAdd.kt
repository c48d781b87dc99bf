/*
 * Wraps a single Boolean status, the same shape as DataFR but a distinct type.
 */
package com.calleto.yellowpages.act.ui._model

data class DataInquiryAdd(
    val status: Boolean
)
