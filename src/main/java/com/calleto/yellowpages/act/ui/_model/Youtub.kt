/*
 * Wraps one non-null string en, which alone decides equality and hashing.
 */
package com.calleto.yellowpages.act.ui._model

data class Youtub(
    val en: String
)
