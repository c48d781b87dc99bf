/*
 * Holds one non-null list of strings; equality compares the list contents element by element.
 */
package com.calleto.yellowpages.act.ui._model

data class Keywords(
    val th: List<String>
)
