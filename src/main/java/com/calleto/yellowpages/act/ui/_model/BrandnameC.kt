/*
 * Has a single nullable th that defaults to null, so readers must handle the missing case.
 */
package com.calleto.yellowpages.act.ui._model

data class BrandnameC(
        val th: String?=null
)
