/*
 * Groups a BodyCpb and a DataCpb with five String fields; as a data class it gets value-based
 * equals and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class CMCategoryProductBusiness(
    val body: BodyCpb,
    val code: String,
    val command: String,
    val command_method: String,
    val `data`: DataCpb,
    val mss: String,
    val type: String
)
