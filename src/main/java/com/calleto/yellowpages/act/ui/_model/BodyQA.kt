/*
 * Holds one command string as an immutable value with generated equality.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyQA(val command:String)
