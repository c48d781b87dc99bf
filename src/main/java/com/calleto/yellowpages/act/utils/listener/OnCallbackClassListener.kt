/*
 * Callback contract with separate no-argument success and error hooks.
 */
package com.calleto.yellowpages.act.utils.listener

interface OnCallbackClassListener {
    fun onSuccess()
    fun onError()
}
