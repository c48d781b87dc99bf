/*
 * Wraps a single non-null Contact, so equality and copy depend on that one value.
 */
package com.calleto.yellowpages.act.ui._model

data class DataCu(
    val contact: Contact
)
