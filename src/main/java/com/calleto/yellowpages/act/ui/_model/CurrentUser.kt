/*
 * Holds a name and a uid, both required non-null strings.
 */
package com.calleto.yellowpages.act.ui._model

data class CurrentUser(
    val name: String,
    val uid: String
)
