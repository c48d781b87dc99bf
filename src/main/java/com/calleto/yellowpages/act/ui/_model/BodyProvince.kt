/*
 * Holds just a command string, so two instances are equal when their commands match.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyProvince(val command: String)
