/*
 * Requires logo and website, while brandname, groupname and landingpage default to null.
 */
package com.calleto.yellowpages.act.ui._model

data class BusinesBss(
	val brandname: BrandnameBss? = null,
	val groupname: GroupnameBss? = null,
	val logo: String,
	val website: String,
	val landingpage: String? = null
)
