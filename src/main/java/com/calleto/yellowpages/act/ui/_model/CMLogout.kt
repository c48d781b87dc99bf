/*
 * Wraps a single Boolean named logout; equals, copy and toString come from the data class.
 */
package com.calleto.yellowpages.act.ui._model

data class CMLogout(
    val logout: Boolean
)
