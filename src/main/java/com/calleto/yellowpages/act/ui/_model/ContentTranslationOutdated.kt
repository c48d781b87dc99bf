/*
 * Wraps a single required Boolean value, with equality and copy supplied by the data class.
 */
package com.calleto.yellowpages.act.ui._model

data class ContentTranslationOutdated(
    val value: Boolean
)
