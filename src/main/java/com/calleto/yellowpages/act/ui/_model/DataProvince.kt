/*
 * Holds a mutable ArrayList of Province entries, so callers can add or remove items.
 */
package com.calleto.yellowpages.act.ui._model

data class DataProvince (val province: ArrayList<Province>)
