/*
 * Pairs two required strings, spn_id and spn_name, compared together for equality.
 */
package com.calleto.yellowpages.act.ui._model

data class SpinnerModel(
    val spn_id: String,
    val spn_name: String
)
