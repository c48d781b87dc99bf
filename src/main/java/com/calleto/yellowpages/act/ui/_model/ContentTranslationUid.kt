/*
 * Holds a target's Int id, type, uuid and url, and every field is required.
 */
package com.calleto.yellowpages.act.ui._model

data class ContentTranslationUid(
    val target_id: Int,
    val target_type: String,
    val target_uuid: String,
    val url: String
)
