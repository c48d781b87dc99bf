/*
 * Same layout with BodyCu and DataCu; all seven properties are non-null read-only vals.
 */
package com.calleto.yellowpages.act.ui._model

data class CMContactUs(
    val body: BodyCu,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataCu,
    val mss: String,
    val type: String
)
