/*
 * Holds two required strings, en and th, with value equality.
 */
package com.calleto.yellowpages.act.ui._model

data class Name(val en: String, val th: String)
