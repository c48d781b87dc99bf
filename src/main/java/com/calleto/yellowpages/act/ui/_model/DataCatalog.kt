/*
 * Holds one business's catalog fields with required ids, names, URL and images; brandname, tags
 * and landingpage default to null.
 */
package com.calleto.yellowpages.act.ui._model

data class DataCatalog(
    val businessid: String,
    val groupname: Lang,
    val humanname: Lang,
    val rfq_url: String,
    val tradename: TradenameC,
    val images: ImagesC,
    val brandname: BrandnameC? = null,
    val tags: TagsC? = null,
    val landingpage: String? = null
)
