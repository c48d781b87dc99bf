/*
 * Carries one non-null th string that has to be passed when constructing.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameXX(
    val th: String
)
