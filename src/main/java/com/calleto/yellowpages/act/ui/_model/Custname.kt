/*
 * Holds only a required th string and has no en field.
 */
package com.calleto.yellowpages.act.ui._model

data class Custname(
    val th: String
)
