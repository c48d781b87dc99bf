/*
 * Mirrors CMLogin's three fields, except that current_user is a CurrentUserSocial.
 */
package com.calleto.yellowpages.act.ui._model

data class CMLoginSocial(
    val csrf_token: String,
    val current_user: CurrentUserSocial,
    val logout_token: String
)
