/*
 * Wraps a Gson JsonObject under usage_timing, leaving its contents untyped.
 */
package com.calleto.yellowpages.act.ui._model

import com.google.gson.JsonObject

data class DataTime (val usage_timing: JsonObject)
