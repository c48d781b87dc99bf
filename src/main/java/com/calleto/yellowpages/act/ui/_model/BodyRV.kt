/*
 * Pairs a required command string with an integer size; neither field accepts null.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyRV(val command:String, val size:Int)
