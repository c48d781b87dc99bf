/*
 * Holds a single command string; same shape as BodyCpb but a separate type.
 */
package com.calleto.yellowpages.act.ui._model

data class BodyCu(
    val command: String
)
