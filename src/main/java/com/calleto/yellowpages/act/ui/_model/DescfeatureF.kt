/*
 * Carries a single non-null th string, and equality rests on it alone.
 */
package com.calleto.yellowpages.act.ui._model

data class DescfeatureF (val th: String)
