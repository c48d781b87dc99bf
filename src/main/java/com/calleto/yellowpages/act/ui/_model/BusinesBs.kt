/*
 * Holds one business listing as an immutable data class, except for the favorite flag, with many
 * nested and optional parts such as address, names, contact numbers and social links.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Properties with a null default can be left out when constructing; all others must be passed.
 * Because is_favorite is a var and part of the generated equals and hashCode, toggling it changes
 * both. telno and frontviews are never null themselves, but their elements may be.
 */
data class BusinesBs(
    val addr: AddrBs? = null,
    val addressid: String,
    val brandname: BrandnameBs? = null,
    val businessid: String,
    val cityname: CitynameBs? = null,
    val custname: CustnameBs? = null,
    val customerid: String,
    val customertype: String,
    val districtname: DistrictnameBs? = null,
    val email: Any? = null,
    val fax: List<String?>? = null,
    val frontviews: List<FrontviewBs?>,
    val groupcode: String,
    val groupname: GroupnameBs? = null,
    val headingcode: String,
    val headingname: HeadingnameBs,
    val humanname: HumannameBs? = null,
    var is_favorite: Boolean,
    val landingpage: String? = null,
    val lastupdate: String,
    val lin: LinBs,
    val linkwebsit: LinkwebsitBs,
    val location: LocationBs? = null,
    val logo: String,
    val logof: String,
    val postcode: String,
    val proddesc: ProddescBs,
    val profile: ProfileBs,
    val road: RoadBs? = null,
    val social: SocialBs,
    val soi: SoiBs? = null,
    val subdistrictname: SubdistrictnameBs? = null,
    val subgroupcode: String,
    val subgroupname: SubgroupnameBs,
    val telno: List<String?>,
    val website: String? = null,
    val youtub: YoutubBs,
    val ypheadingname: YpheadingnameBs
)
