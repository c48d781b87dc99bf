/*
 * Requests runtime permissions through Dexter and reports the result through an
 * OnCallbackClassListener. onSuccess fires only when every requested permission is granted, and a
 * denial produces no callback from onPermissionsChecked. When a rationale is due, the request is
 * resumed and onError is called.
 */
package com.calleto.yellowpages.act.utils

import android.app.Activity
import android.content.Context

import com.calleto.yellowpages.act.utils.listener.OnCallbackClassListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionUtils {

    fun checkPermission(context: Context, reqPermissions: String, listener: OnCallbackClassListener) {
        // The context must be an Activity, or the cast throws before any request is made.
        Dexter.withActivity(context as Activity).withPermissions(reqPermissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        /* check if all permissions are granted */if (report.areAllPermissionsGranted()) {
                            listener.onSuccess()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        // Continuing the token lets the system prompt show again; onError runs at
                        // once, before that prompt's result reaches onPermissionsChecked.
                        token.continuePermissionRequest()
                        listener.onError()
                    }
                }).check()

    }
}
