/*
 * Holds ten non-null read-only Strings; as a plain, non-data class it compares by identity, not
 * values.
 */
package com.calleto.yellowpages.act.ui._model

class ProductsList (
    val pd_id: String,
    val pd_name: String,
    val pd_company: String,
    val pd_address: String,
    val pd_marker: String,
    val pd_phone: String,
    val pd_email: String,
    val pd_img_banner: String,
    val pd_link_website: String,
    val pd_link_req_price: String
)
