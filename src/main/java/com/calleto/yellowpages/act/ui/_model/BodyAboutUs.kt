/*
 * Holds one required command string, the same shape as Body.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyAboutUs(
    val command: String
)
