/*
 * Holds one business listing as an immutable data class, with nested model types for names,
 * location, profile, social links and similar parts.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Only the nullable fields default to null, so every other field must be passed at construction;
 * telno must be a list, though its entries may be null, while fax may itself be null.
 */
data class BusinesOm(
    val addr: AddrOm? = null,
    val addressid: String,
    val brandname: BrandnameOm? = null,
    val businessid: String,
    val cityname: CitynameOm? = null,
    val custname: CustnameOm,
    val customerid: String,
    val customertype: String,
    val districtname: DistrictnameOm? = null,
    val email: Any? = null,
    val fax: List<String?>? = null,
    val frontviews: List<FrontviewOm>,
    val groupcode: String,
    val groupname: GroupnameOm,
    val headingcode: String,
    val headingname: HeadingnameOm,
    val humanname: HumannameOm,
    val landingpage: String? = null,
    val lastupdate: String,
    val lin: LinOm,
    val linkwebsit: LinkwebsitOm,
    val location: LocationOm,
    val logo: String,
    val logof: String,
    val postcode: String,
    val proddesc: ProddescOm,
    val profile: ProfileOm,
    val road: RoadOm? = null,
    val social: SocialOm,
    val subdistrictname: SubdistrictnameOm? = null,
    val subgroupcode: String,
    val subgroupname: SubgroupnameOm,
    val telno: List<String?>,
    val website: String,
    val ypheadingname: YpheadingnameOm
)
