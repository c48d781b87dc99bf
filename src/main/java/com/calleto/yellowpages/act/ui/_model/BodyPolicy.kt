/*
 * Wraps a single command string, and data class equality compares only that field.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyPolicy(val command: String)
