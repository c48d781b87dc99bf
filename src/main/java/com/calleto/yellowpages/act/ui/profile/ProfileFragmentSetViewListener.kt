/*
 * Receives the result of the avatar capture dialog in ProfileFragment. A successful pick is
 * displayed at once, then sent with the four stored text fields through the fragment's shared
 * jsonMain and getProFile, whose reply triggers a USER_INFO refresh. A camera error is shown in an
 * alert.
 */
package com.calleto.yellowpages.act.ui.profile

import com.calleto.yellowpages.act.utils.listener.OnCameraCallbackListener

import java.io.File

// Callback ฟังก์ชัน onCameraSuccess และ onCameraError
// หลังจากได้ Path รูปของโปรไฟล์ ให้แปลงรูปเป็น Base64 และ อัพเดต set รูป
class ProfileFragmentSetViewListener(private val fragment: ProfileFragment) : OnCameraCallbackListener {
    override fun onCameraSuccess(isPath: String) {
        val imageFile = File(isPath)
        // A picked file becomes "data:image/jpeg;base64," followed by its encoded bytes, and the
        // same string is both displayed and uploaded.
        fragment.isProfilePath = "data:image/jpeg;base64," + fragment.baseAct.convertToBase64(imageFile)
        fragment.baseAct.setPicGlideProfile(fragment.activity!!, fragment.isProfilePath, fragment.binding.viewProfileAvatar.ivProfile)

        fragment.setJsonArrayToJsonObject(fragment.isProfilePath, "field_social_image")
        fragment.setJsonArrayToJsonObject(fragment.isFullName, "field_user_fullname")
        fragment.setJsonArrayToJsonObject(fragment.isCompany, "field_org_name")
        fragment.setJsonArrayToJsonObject(fragment.isPhoneOffice, "field_office_phone")
        fragment.setJsonArrayToJsonObject(fragment.isEmail, "mail")
        fragment.getProFile()
    }

    override fun onCameraError(msg: String) {
        fragment.baseAct.showDialogAlert(false, msg)
    }
}
