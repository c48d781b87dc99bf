/*
 * Holds a single business listing, made of string identifiers, nested name, address and media
 * objects, contact lists, and a favourite flag.
 */
package com.calleto.yellowpages.act.ui._model

/**
 * The nullable properties default to null, so callers may leave them out, while all others must be
 * given. The class's generated equals and hashCode take in is_favorite, the one var, so toggling
 * it in place changes how the record compares.
 */
data class Catalog(
    val addr: Addr? = null,
    val brandname: Brandname,
    val businessid: String,
    val businesstype: List<String>,
    val cityname: Cityname? = null,
    val custname: Custname? = null,
    val customerid: String,
    val descfeature: Descfeature,
    val districtname: Districtname? = null,
    val dupdate: String,
    val email: List<String>? = null,
    val fax: List<String>? = null,
    val goodsid: String,
    val groupcode: List<String>,
    val groupname: Groupname,
    val headingcode: List<String>,
    val headingname: Headingname,
    val humanname: Humanname,
    val images: Images,
    val keywords: Keywords,
    val landingpage: String? = null,
    val location: Location? = null,
    val postcode: String,
    val road: Road? = null,
    val social: Social,
    val soi: Soi? = null,
    val subdistrictname: Subdistrictname? = null,
    val subgroupcode: List<String>,
    val subgroupname: Subgroupname,
    val tags: Tags,
    val telno: List<String>,
    val tradename: Tradename? = null,
    val ypheadingname: Ypheadingname,

    var is_favorite : Boolean,
    val rfq_url: String? = null
)
