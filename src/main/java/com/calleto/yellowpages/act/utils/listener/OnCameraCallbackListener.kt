/*
 * Camera result contract: a path on success, a message on error.
 */
package com.calleto.yellowpages.act.utils.listener

interface OnCameraCallbackListener {
    fun onCameraSuccess(isPath: String)
    fun onCameraError(msg: String)
}
