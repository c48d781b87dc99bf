/*
 * Callback contract with a single no-argument success hook.
 */
package com.calleto.yellowpages.act.utils.listener

interface OnCallBlackListener {
    fun onSuccess()
}
