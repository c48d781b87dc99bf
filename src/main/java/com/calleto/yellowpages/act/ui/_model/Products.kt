/*
 * Holds a product's id, name, img and type; equals compares all four.
 */
package com.calleto.yellowpages.act.ui._model

data class Products (val pd_id: String, val pd_name: String, val pd_img: String, val pd_type: String)
