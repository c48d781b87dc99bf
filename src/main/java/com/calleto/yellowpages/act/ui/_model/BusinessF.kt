/*
 * Defines one business listing as a Kotlin data class whose fields are plain strings, string lists
 * and other model types from this package.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Only the ten parameters with defaults (address, brand, city, district, email, fax, road,
 * subdistrict and the like) may be omitted, and they default to null. is_favorite is the only var,
 * so it can be flipped in place. Generated equals, hashCode and copy include it, so two records
 * that differ only in favorite state are unequal.
 */
data class BusinessF(val addr: AddrF? = null, val addressid: String, val brandname: BrandnameF? = null,
                     val businessid: String, val businesstype: List<String>,
                     val cityname: CitynameF? = null, val custname: CustnameF, val customerid: String,
                     val customertype: String, val districtname: DistrictnameF? = null,
                     val email: List<String>? = null, val fax: List<String>? = null, val groupcode: String,
                     val groupname: GroupnameF, val headingcode: String,
                     val headingname: HeadingnameF, val humanname: HumannameF,
                     var is_favorite: Boolean, val landingpage: String, val lastupdate: String,
                     val location: LocationF, val logo: String, val logof: String,
                     val postcode: String, val proddesc: ProddescF, val profile: ProfileF,
                     val road: RoadF? = null, val subdistrictname: SubdistrictnameF? = null,
                     val subgroupcode: String, val subgroupname: SubgroupnameF,
                     val telno: List<String>, val website: String,
                     val ypheadingname: YpheadingnameF)
