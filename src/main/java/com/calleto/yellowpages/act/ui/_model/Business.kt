/*
 * Business requires groupname and logo, and Businesses holds them in a mutable list.
 */
package com.calleto.yellowpages.act.ui._model

data class Business(
	val custname: CustnameH? = null,
	val groupname: GroupnameH,
	val landingpage: String? = null,
	val logo: String,

	)


data class Businesses(
	val businesses: MutableList<Business>
)
