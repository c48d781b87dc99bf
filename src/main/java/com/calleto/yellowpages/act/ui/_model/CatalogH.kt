/*
 * Immutable catalog record in which landingpage and rfq_url may be omitted and default to null.
 */
package com.calleto.yellowpages.act.ui._model

data class CatalogH(
    val custname: CustnameX,
    val images: ImagesH,
    val landingpage: String? = null,
    val tradename: TradenameH,
    val rfq_url: String? = null
)
