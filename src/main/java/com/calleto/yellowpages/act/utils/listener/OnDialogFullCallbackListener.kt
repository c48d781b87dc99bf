/*
 * Dialog callback contract with separate submit, cancel and dismiss hooks.
 */
package com.calleto.yellowpages.act.utils.listener

interface OnDialogFullCallbackListener {
    fun onSubmit()
    fun onCancel()
    fun onDismiss()
}
