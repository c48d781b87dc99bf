/*
 * Wraps a Gson JsonObject under prefer, leaving its keys and values untyped.
 */
package com.calleto.yellowpages.act.ui._model

import com.google.gson.JsonObject

data class DataPreFer (val prefer : JsonObject)
