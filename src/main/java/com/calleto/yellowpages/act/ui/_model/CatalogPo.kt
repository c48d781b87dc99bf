/*
 * Holds one catalog listing as an immutable record of names, codes, contact lists and nested value
 * objects, with a single favorite flag that can change.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * Only the nullable properties default to null, so callers must supply every other value.
 * is_favorite is the one var, so it can be flipped in place, but equals and hashCode include it,
 * so a toggled copy no longer matches the original.
 */
data class CatalogPo(
    val addr: AddrPo? = null,
    val brandname: BrandnamePo,
    val businessid: String,
    val businesstype: List<String>,
    val cityname: CitynamePo? = null,
    val custname: CustnamePo? = null,
    val customerid: String,
    val descfeature: DescfeaturePo,
    val districtname: DistrictnamePo? = null,
    val dupdate: String,
    val email: List<String>? = null,
    val fax: List<String>? = null,
    val goodsid: String,
    val groupcode: List<String>,
    val groupname: GroupnamePo,
    val headingcode: List<String>,
    val headingname: HeadingnamePo,
    val humanname: HumannamePo,
    val images: ImagesPo,
    val keywords: KeywordsPo,
    val landingpage: String? = null,
    val location: LocationPo? = null,
    val postcode: String,
    val road: RoadPo? = null,
    val social: SocialPo,
    val soi: SoiPo? = null,
    val subdistrictname: SubdistrictnamePo? = null,
    val subgroupcode: List<String>,
    val subgroupname: SubgroupnamePo,
    val tags: TagsPo,
    val telno: List<String>,
    val tradename: TradenamePo? = null,
    val ypheadingname: YpheadingnamePo,
    var is_favorite : Boolean,
    val rfq_url: String? = null
)
