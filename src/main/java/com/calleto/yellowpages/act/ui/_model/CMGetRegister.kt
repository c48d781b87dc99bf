/*
 * Models a user register record as plain data: CMGetRegister groups the fields, and each small
 * class below wraps one value under a property named value. Reading a field means taking an
 * element from its list and then unwrapping value.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Every field but metatag is a list, so reading one value means taking an element and handling an
 * empty list. Fields typed List<Any> fix no element type, so items need checking before use.
 */
data class CMGetRegister(
    val changed: List<Changed>,
    val content_translation_created: List<ContentTranslationCreated>,
    val content_translation_outdated: List<ContentTranslationOutdated>,
    val content_translation_source: List<ContentTranslationSource>,
    val content_translation_status: List<ContentTranslationStatu>,
    val content_translation_uid: List<ContentTranslationUid>,
    val created: List<Created>,
    val default_langcode: List<DefaultLangcode>,
    val field_address: List<Any>,
    val field_district: List<Any>,
    val field_fax: List<Any>,
    val field_interested: List<Any>,
    val field_interested_other: List<Any>,
    val field_mobile_phone: List<Any>,
    val field_office_phone: List<FieldOfficePhone>,
    val field_org_name: List<FieldOrgName>,
    val field_province: List<FieldProvince>,
    val field_subdistrict: List<Any>,
    val field_user_fullname: List<FieldUserFullname>,
    val langcode: List<Langcode>,
    val metatag: Metatag,
    val name: List<NameRe>,
    val uid: List<Uid>,
    val user_picture: List<Any>,
    val uuid: List<Uuid>
)

/**
 * Each of these wrappers holds its value as a String, so callers must parse any number or date out
 * of it themselves.
 */
data class Changed(val value: String)
data class ContentTranslationCreated(val value: String)
data class ContentTranslationSource(val value: String)
data class Created(val value: String)
data class FieldOfficePhone(val value: String)
data class FieldOrgName(val value: String)
data class FieldProvince(val value: String)
data class FieldUserFullname(val value: String)
data class Langcode(val value: String)
/**
 * Metatag maps string keys to string values, and CMGetRegister holds it directly rather than in a
 * list.
 */
data class Metatag(val value: Map<String, String>)
data class NameRe(val value: String)
/**
 * Unlike the String wrappers above it, Uid carries an Int value.
 */
data class Uid(val value: Int)
data class Uuid(val value: String)
