/*
 * Has a single optional th that is null when omitted; this is the same shape as BrandnameC.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameI(
        val th: String?=null
)
