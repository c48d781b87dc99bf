/*
 * Pairs a required Int image with a required link string; neither accepts null.
 */
package com.calleto.yellowpages.act.ui._model

data class SlideBanner(
    val image: Int,
    val link: String
)
