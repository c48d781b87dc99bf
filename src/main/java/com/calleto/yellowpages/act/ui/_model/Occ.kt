/*
 * Pairs one EnOcc with one ThOcc; both are required and non-null.
 */
package com.calleto.yellowpages.act.ui._model

data class Occ(
    val en: EnOcc,
    val th: ThOcc
)
