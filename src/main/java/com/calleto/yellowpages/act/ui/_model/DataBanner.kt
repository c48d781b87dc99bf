/*
 * Wraps a list of Banner items in one immutable holder.
 */
package com.calleto.yellowpages.act.ui._model

data class DataBanner(
    val banner: List<Banner>
)
