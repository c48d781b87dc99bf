/*
 * Holds required website and logo strings; both names and landingpage are nullable and default to
 * null.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBusiness(
    val humanname: Lang? = null,
    val website: String,
    val groupname: Lang? = null,
    val logo: String,
    val landingpage: String? = null,
)
