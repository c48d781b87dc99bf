/*
 * Wraps one optional string th, null unless passed to the constructor.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadPs(val th: String? = null)
