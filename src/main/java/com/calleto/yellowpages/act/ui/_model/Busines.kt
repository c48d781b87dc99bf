/*
 * Holds one business record as read-only properties, except is_favorite, which is the only one
 * that can be reassigned after construction.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Nullable properties with a default of null can be left out when constructing, but brandname is
 * nullable without a default, so it must still be passed. Because is_favorite is a constructor
 * property, it is part of the generated equals, hashCode and copy, so two records that differ only
 * in that flag are not equal.
 */
data class Busines(
    val addr: AddrBu?=null,
    val addressid: String,
    val brandname: BrandnameBu?,
    val businessid: String,
    val businesstype: List<String>,
    val cityname: CitynameBu?=null,
    val custname: CustnameBu?=null,
    val customerid: String,
    val customertype: String,
    val districtname: DistrictnameBu?=null,
    val email: List<String>?=null,
    val fax: List<String>?=null,
    val frontviews: List<Frontview>,
    val groupcode: String,
    val groupname: GroupnameBu?=null,
    val headingcode: String,
    val headingname: HeadingnameBu,
    val humanname: HumannameBu,
    val landingpage: String?=null,
    val lastupdate: String,
    val lin: Lin,
    val linkwebsit: Linkwebsit,
    val location: LocationBu?=null,
    val logo: String,
    val logof: String,
    val postcode: String,
    val proddesc: Proddesc,
    val profile: Profile,
    val road: RoadBu?=null,
    val social: SocialBu,
    val soi : SoiBu?=null,
    val subdistrictname: SubdistrictnameBu?=null,
    val subgroupcode: String,
    val subgroupname: SubgroupnameBu,
    val telno: List<String>,
    val website: String?=null,
    val youtub: Youtub,
    val ypheadingname: YpheadingnameBu,
    var is_favorite : Boolean
)
