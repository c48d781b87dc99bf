/*
 * Has the same fields as BodyRV, but it is a separate type, so the two never compare equal.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyRe(val command:String, val size:Int)
