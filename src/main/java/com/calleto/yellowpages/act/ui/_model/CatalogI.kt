/*
 * Immutable catalog record that pairs required string identifiers and code lists with nested typed
 * fields.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Only brandname, custname and tradename are nullable and default to null, so callers may leave
 * them out. Every other property must be given, including landingpage, which is a non-null String
 * here.
 */
data class CatalogI(
    val brandname: BrandnameI? = null,
    val businessid: String,
    val cityname: CitynameI,
    val custname: CustnameI? = null,
    val customerid: String,
    val descfeature: DescfeatureI,
    val districtname: DistrictnameI,
    val dupdate: String,
    val goodsid: String,
    val groupcode: List<String>,
    val groupname: GroupnameI,
    val headingcode: List<String>,
    val headingname: HeadingnameI,
    val humanname: HumannameI,
    val images: ImagesI,
    val keywords: KeywordsI,
    val landingpage: String,
    val postcode: String,
    val road: RoadI,
    val subdistrictname: SubdistrictnameI,
    val subgroupcode: List<String>,
    val subgroupname: SubgroupnameI,
    val tags: TagsI,
    val tradename: TradenameI? = null,
    val ypheadingname: YpheadingnameI
)
