/*
 * Carries a BodyContact and a DataContact plus five non-null String properties, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class CMContact(
    val body: BodyContact,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataContact,
    val mss: String,
    val type: String
)
