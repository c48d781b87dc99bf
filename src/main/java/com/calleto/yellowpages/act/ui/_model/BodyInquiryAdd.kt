/*
 * Bundles a command string with a Form value, both read-only after construction.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyInquiryAdd(
    val command: String,
    val form: Form
)
