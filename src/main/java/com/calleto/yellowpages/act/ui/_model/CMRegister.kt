/*
 * Holds six lists of single-string wrapper objects plus one plain message string, all compared by
 * value.
 */
package com.calleto.yellowpages.act.ui._model

data class CMRegister(
    val name: List<UserName>,
    val mail: List<Email>,
    val pass: List<Pass>,
    val field_office_phone: List<Phone>,
    val field_org_name: List<Company>,
    val field_user_fullname: List<FullName>,
    val message: String
)

/**
 * Each wrapper holds exactly one string in value, so every list entry is an object, not a bare
 * string.
 */
data class UserName(val value: String)
data class Email(val value: String)
data class Pass(val value: String)
data class Phone(val value: String)
data class Company(val value: String)
data class FullName(val value: String)
