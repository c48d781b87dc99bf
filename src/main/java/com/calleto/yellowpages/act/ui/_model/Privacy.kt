/*
 * Holds en and th strings; backticks leave the property names unchanged.
 */
package com.calleto.yellowpages.act.ui._model

data class Privacy (val `en`: String, val `th`: String)
