/*
 * Business identity and address parts; only id can be reassigned after construction.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Not a data class, so instances compare by reference.
 */
class MarkerMap(
    var id: String?,
    val businessid: String,
    val custname: CustnameMk? = null,
    val addr: AddrOm? = null,
    val road: RoadOm? = null,
    val subdistrictname: SubdistrictnameOm? = null,
    val districtname: DistrictnameOm? = null,
    val cityname: CitynameOm? = null,
    val postcode: String
)
