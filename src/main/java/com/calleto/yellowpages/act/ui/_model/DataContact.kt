/*
 * Holds a response message string and a boolean status flag.
 */
package com.calleto.yellowpages.act.ui._model

data class DataContact(
    val message: String,
    val status: Boolean
)
