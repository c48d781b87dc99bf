/*
 * Holds one listing record as a data class whose nested Ps types carry grouped values; callers
 * must pass every parameter that has no default, while each nullable one falls back to null when
 * omitted.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * is_favorite is the only var, so it can change after construction; because the generated equals
 * and hashCode include it, toggling it changes equality and the hash of an instance already stored
 * in a hash-based collection.
 */
data class CatalogPs (

    val addr: AddrPs? = null,
    val brandname: BrandnamePs? = null,
    val businessid: String,
    val businesstype: List<String>,
    val cityname: CitynamePs? = null,
    val custname: CustnamePs? = null,
    val customerid: String,
    val descfeature: DescfeaturePs,
    val districtname: DistrictnamePs? = null,
    val dupdate: String,
    val email: List<String>?= null,
    val fax: List<String>?= null,
    val goodsid: String,
    val groupcode: String,
    val groupname: GroupnamePs,
    val headingcode: List<String>,
    val headingname: HeadingnamePs,
    val humanname: HumannamePs? = null,
    val images: ImagesPs,
    val landingpage: String? = null,
    val location: LocationPs? = null,
    val postcode: String,
    val road: RoadPs? = null,
    val social: SocialPs,
    val soi: SoiPs? = null,
    val subdistrictname: SubdistrictnamePs? = null,
    val subgroupcode: String,
    val subgroupname: SubgroupnamePs,
    val tags: TagsPs? = null,
    val telno: List<String>,
    val tradename: TradenamePs? = null,
    val ypheadingname: YpheadingnamePs,

    var is_favorite: Boolean,
    val rfq_url : String? = null

)
