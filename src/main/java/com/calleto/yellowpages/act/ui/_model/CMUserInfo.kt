/*
 * Immutable record of nine user properties, eight of them strings; equals, hashCode and copy come
 * from the data class.
 */
package com.calleto.yellowpages.act.ui._model

data class CMUserInfo(
    val current_user: CurrentUserIn,
    val email: String,
    val image: String,
    val name: String,
    val office_phone: String,
    val org_name: String,
    val uid: String,
    val username: String,
    val uuid: String
)
