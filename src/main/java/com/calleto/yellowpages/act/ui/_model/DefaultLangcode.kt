/*
 * Wraps a single non-null Boolean named value, with no default.
 */
package com.calleto.yellowpages.act.ui._model

data class DefaultLangcode (val value: Boolean)
