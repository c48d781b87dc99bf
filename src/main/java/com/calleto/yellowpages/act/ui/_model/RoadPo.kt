/*
 * Single nullable string th; calling with no arguments gives th equal to null.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadPo(val th: String? = null)
