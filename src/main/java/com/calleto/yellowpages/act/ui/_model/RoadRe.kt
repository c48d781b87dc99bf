/*
 * One nullable th string with a null default, so the no-argument constructor works.
 */
package com.calleto.yellowpages.act.ui._model

data class RoadRe(val th: String? = null)
