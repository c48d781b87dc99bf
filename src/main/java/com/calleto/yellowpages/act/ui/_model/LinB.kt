/*
 * Wraps a single required String, en, with data-class equality, hashing and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class LinB(
    val en: String
)
