/*
 * One menu entry with an Int icon, switch flag and badge count.
 */
package com.calleto.yellowpages.act.ui._model

data class Menu(
    val menu_id: Int, val menu_name: String, val menu_img_icon: Int,val menu_switch_show: Boolean, val menu_badge_show: Boolean ,val menu_badge_num: Int)
