/*
 * Immutable record of a BodyPolicy, a DataPolicy and five non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CMPolicy(
    val body: BodyPolicy,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataPolicy,
    val mss: String,
    val type: String
)
