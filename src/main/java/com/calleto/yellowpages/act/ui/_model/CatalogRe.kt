/*
 * Holds one catalog entry as a Kotlin data class, with the grouped details in nested ...Re types;
 * each nullable property defaults to null, so a caller may leave it out when building an instance,
 * while every non-null property must be given.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * is_favorite is the only var, so it can be flipped on an existing instance. Because data-class
 * equals, hashCode and copy include it, flipping it changes equality and the hash, which matters
 * while an instance sits in a HashSet or serves as a map key.
 */
data class CatalogRe(
        val addr: AddrRe? = null,
        val brandname: BrandnameRe,
        val businessid: String,
        val businesstype: List<String>,
        val cityname: CitynameRe? = null,
        val custname: CustnameRe? = null,
        val customerid: String,
        val descfeature: DescfeatureRe,
        val districtname: DistrictnameRe? = null,
        val dupdate: String,
        val email: List<String>? = null,
        val fax: List<String>? = null,
        val goodsid: String,
        val groupcode: List<String>,
        val groupname: GroupnameRe,
        val headingcode: List<String>,
        val headingname: HeadingnameRe,
        val humanname: HumannameRe,
        val images: ImagesRe,
        val keywords: KeywordsRe,
        val landingpage: String? = null,
        val location: LocationRe? = null,
        val postcode: String,
        val road: RoadRe? = null,
        val social: SocialRe,
        val soi: SoiRe? = null,
        val subdistrictname: SubdistrictnameRe? = null,
        val subgroupcode: List<String>,
        val subgroupname: SubgroupnameRe,
        val tags: TagsRe? = null,
        val telno: List<String>,
        val tradename: TradenameRe? = null,
        val ypheadingname: YpheadingnameRe,
        var is_favorite: Boolean,
        val rfq_url: String? = null,
        )
