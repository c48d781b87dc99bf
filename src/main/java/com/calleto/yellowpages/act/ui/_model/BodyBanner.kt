/*
 * Holds one required command string and no other fields.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyBanner(
    val command: String
)
