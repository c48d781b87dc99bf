/*
 * Holds one nullable th string that stays null when it is left out.
 */
package com.calleto.yellowpages.act.ui._model

data class CustnameI(
    val th: String? = null
)
