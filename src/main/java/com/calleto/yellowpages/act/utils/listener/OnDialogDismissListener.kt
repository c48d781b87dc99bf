/*
 * Callback contract with one no-argument hook for a dismissal.
 */
package com.calleto.yellowpages.act.utils.listener

interface OnDialogDismissListener {
    fun onDismiss()
}
