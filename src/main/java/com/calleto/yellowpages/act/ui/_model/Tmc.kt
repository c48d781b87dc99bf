/*
 * Joins one EnTmc and one ThTmc into a single value; neither may be null.
 */
package com.calleto.yellowpages.act.ui._model

data class Tmc(
    val en: EnTmc,
    val th: ThTmc
)
