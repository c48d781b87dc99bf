/*
 * Wraps a single command string in an immutable data class.
 */
package com.calleto.yellowpages.act.ui._model

    data class BodyCpb
    ( val command: String )
