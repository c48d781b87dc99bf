/*
 * Pairs one Occ with one Tmc, and both are required and non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class Contact(
    val occ: Occ,
    val tmc: Tmc
)
