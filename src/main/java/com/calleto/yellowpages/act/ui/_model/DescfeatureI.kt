/*
 * Stores one non-null th string, which must be given at construction.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeatureI (val th: String)
