/*
 * A plain class rather than a data class, so equality is by reference; all six fields are required
 * strings.
 */
package com.calleto.yellowpages.act.ui._model

class Blog (val blog_id: String, val blog_title: String, val blog_name: String, val blog_date: String, val blog_img:String, val blog_link: String)
