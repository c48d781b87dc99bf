/*
 * Holds one catalog business listing as an immutable record. The only exception is is_favorite, a
 * var that can be toggled after construction. The nine nullable fields (address, city, district,
 * subdistrict, email, fax, person name, RFQ link) default to null, so callers may omit them. Every
 * other field must be supplied.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Equality and hashCode cover every constructor property, is_favorite included, so flipping it
 * changes an entry's hash while it sits in a hash-based set or map.
 */
data class CatalogF(
        val addr: AddrXX? = null,
    val brandname: BrandnameXX,
    val businessid: String,
    val businesstype: List<String>,
        val cityname: CitynameXX? = null,
    val custname: CustnameXX,
    val customerid: String,
    val descfeature: DescfeatureF,
        val districtname: DistrictnameXX? = null,
    val dupdate: String,
        val email: List<String>? = null,
        val fax: List<String>? = null,
    val goodsid: String,
    val groupcode: List<String>,
    val groupname: GroupnameXX,
    val headingcode: List<String>,
    val headingname: HeadingnameXX,
        val humanname: HumannameXX? = null,
    val images: ImagesF,
    var is_favorite: Boolean,
    val keywords: KeywordsF,
    val landingpage: String,
    val location: LocationXX,
    val postcode: String,
        val rfq_url: String? = null,
        val subdistrictname: SubdistrictnameXX? = null,
    val subgroupcode: List<String>,
    val subgroupname: SubgroupnameXX,
    val tags: TagsF,
    val telno: List<String>,
    val tradename: TradenameF,
    val ypheadingname: YpheadingnameXX
)
