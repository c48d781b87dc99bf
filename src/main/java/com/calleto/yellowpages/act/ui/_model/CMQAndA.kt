/*
 * Immutable value holding a BodyQA body, a list of DataQA entries, and five strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMQAndA(
    val body: BodyQA,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: List<DataQA>,
    val mss: String,
    val type: String
)
