/*
 * Four required fields: three strings and the Int sgl_image, none nullable or defaulted.
 */
package com.calleto.yellowpages.act.ui._model

data class SlideGuideLine(
    val sgl_id: String,
    val sgl_title: String,
    val sgl_content: String,
    val sgl_image: Int
)
