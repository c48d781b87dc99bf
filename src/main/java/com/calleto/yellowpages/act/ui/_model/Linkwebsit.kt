/*
 * Wraps one required String, en, using the generated equals, hashCode, toString and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class Linkwebsit(
    val en: String
)
