package com.calleto.yellowpages.act.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.utils.listener.OnCameraCallbackListener
import java.io.File

/**
 * Takes a photo with the platform's camera or picks one from its gallery, then hands the picture's
 * file path to the listener. The activity starts the pick, so its result must be passed on to
 * setActivityResult.
 */
class CameraUtils {
    private lateinit var activity: Activity
    private var listener: OnCameraCallbackListener? = null

    fun newInstance(): CameraUtils = CameraUtils()

    fun setEasyImage(activity: Activity) {
        this.activity = activity
    }

    fun showDialogSelectPic(listener: OnCameraCallbackListener) {
        this.listener = listener
        val items = arrayOf(activity.getString(R.string.choose_camera), activity.getString(R.string.chose_album))
        AlertDialog.Builder(activity).setTitle(R.string.please_select_camera).setItems(items) { _, which ->
            val intent = if (which == 0) Intent(MediaStore.ACTION_IMAGE_CAPTURE) else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            try {
                activity.startActivityForResult(intent, REQUEST_CAMERA + which)
            } catch (e: Exception) {
                listener.onCameraError(e.toString())
            }
        }.show()
    }

    // The camera answers with a small bitmap, the gallery with the picture's uri: both are saved
    // as a file in the cache.
    fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = listener ?: return
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return
        try {
            val file = File(activity.cacheDir, "profile.jpg")
            if (requestCode == REQUEST_CAMERA) {
                val bitmap = data?.extras?.get("data") as Bitmap
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } else {
                activity.contentResolver.openInputStream(data!!.data!!)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            listener.onCameraSuccess(file.path)
        } catch (e: Exception) {
            listener.onCameraError(e.toString())
        }
    }

    companion object {
        const val REQUEST_CAMERA = 301
        const val REQUEST_GALLERY = 302
    }
}
