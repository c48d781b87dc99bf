/*
 * Holds one business listing as an immutable value: identifiers, codes and dates are plain
 * strings, multi-valued contact details are string lists, and names, address parts, location and
 * profile are nested types from this package.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Every property is a non-null val with no default, so each field must be supplied when
 * constructing it.
 */
data class BusinesBr(
    val addr: AddrBr,
    val addressid: String,
    val brandname: BrandnameBr,
    val businessid: String,
    val businesstype: List<String>,
    val cityname: CitynameBr,
    val custname: CustnameBr,
    val customerid: String,
    val customertype: String,
    val districtname: DistrictnameBr,
    val email: List<String>,
    val fax: List<String>,
    val frontviews: List<FrontviewBr>,
    val groupcode: String,
    val groupname: GroupnameBr,
    val headingcode: String,
    val headingname: HeadingnameBr,
    val humanname: HumannameBr,
    val landingpage: String,
    val lastupdate: String,
    val lin: LinBr,
    val linkwebsit: LinkwebsitBr,
    val location: LocationBr,
    val logo: String,
    val logof: String,
    val postcode: String,
    val proddesc: ProddescBr,
    val profile: ProfileBr,
    val road: RoadBr,
    val social: SocialBr,
    val soi: SoiBr,
    val subdistrictname: SubdistrictnameBr,
    val subgroupcode: String,
    val subgroupname: SubgroupnameBr,
    val telno: List<String>,
    val website: String,
    val ypheadingname: YpheadingnameBr
)
