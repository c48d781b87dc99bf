/*
 * Immutable wrapper for one non-null string, destructurable into a single component.
 */
package com.calleto.yellowpages.act.ui._model

data class Lin(
    val en: String
)
