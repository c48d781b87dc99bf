/*
 * Wraps one Content value, typed non-null, in the content field.
 */
package com.calleto.yellowpages.act.ui._model

data class DataAboutUs(
    val content: Content
)
