/*
 * Wraps only a command string, with generated equals, hashCode and copy.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyPreFer(val command: String)
