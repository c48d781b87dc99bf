/*
 * Holds required name and uid strings, matching CurrentUser's shape as a distinct type.
 */
package com.calleto.yellowpages.act.ui._model

data class CurrentUserSocial(
    val name: String,
    val uid: String
)
