/*
 * Holds one string, th, which must be supplied and cannot be null.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadI(val th: String)
