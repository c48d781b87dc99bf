/*
 * Holds one command string; it has the same shape as BodyQA but is a distinct type.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyTime(val command:String)
