/*
 * Carries four required strings; page and perpage are held as text, not numbers.
 */
package com.calleto.yellowpages.act.ui._model

data class BodySA(val command:String, val page:String, val perpage:String, val what:String)
