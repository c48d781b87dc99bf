/*
 * Immutable value of eight profile strings; as a data class, equality compares every field.
 */
package com.calleto.yellowpages.act.ui._model

data class CMProfileEdit(
    val email: String,
    val image: String,
    val name: String,
    val office_phone: String,
    val org_name: String,
    val uid: String,
    val username: String,
    val uuid: String
)
