/*
 * Immutable value pairing required gcode and icon strings with a Name.
 */
package com.calleto.yellowpages.act.ui._model

data class Category(
    val gcode: String,
    val icon: String,
    val name: Name
)
