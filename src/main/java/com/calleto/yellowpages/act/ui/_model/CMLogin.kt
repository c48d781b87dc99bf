/*
 * Groups a CurrentUser with two token strings; data-class equality compares all three fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMLogin(
    val csrf_token: String,
    val current_user: CurrentUser,
    val logout_token: String
)
