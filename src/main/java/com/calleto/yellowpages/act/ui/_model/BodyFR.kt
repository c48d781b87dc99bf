/*
 * Holds a command string with a document id and uid, compared by value.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyFR(
    val command: String,
    val doc_id: String,
    val uid: String
)
