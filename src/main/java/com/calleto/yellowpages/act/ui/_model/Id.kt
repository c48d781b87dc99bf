/*
 * Wraps one required string, and the backticks let its property name contain a dollar sign.
 */
package com.calleto.yellowpages.act.ui._model

data class Id(
    val `$id`: String
)
