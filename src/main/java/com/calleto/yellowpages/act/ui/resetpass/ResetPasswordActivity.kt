/*
 * Lets a signed-in user set a new password. setView loads the user's stored profile values, and
 * checkFormBeforeSent validates both password boxes and checks that they match. The password and
 * those profile values are then written into the shared jsonMain and posted with the
 * RESET_PASSWORD code. On an accepted reply, dismissing the dialog clears the stored user data,
 * sets the system value IsUserType to "Guest" and opens the splash screen while finishing this
 * one. A refused reply only shows its message.
 */
package com.calleto.yellowpages.act.ui.resetpass

import android.os.Bundle
import com.adv.utapao.service.RetrofitClient
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityPasswordResetBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.main.SplashScreenActivity
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONArray
import org.json.JSONObject

class ResetPasswordActivity : BaseActivity(), ServiceResponseListener {

    private lateinit var binding: ActivityPasswordResetBinding

    /**
     * These are filled from the user preferences in setView and sent unchanged alongside the new
     * password. Each one defaults to "" when nothing is stored under its key.
     */
    private var isEmail: String = ""
    private var isProfilePath: String = ""
    private var isFullName: String = ""
    private var isCompany: String = ""
    private var isPhoneOffice: String = ""

    private var isNewPassword: String = ""
    private var isConfirmPassword: String = ""

    private val jsonMain = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)

        setView()
        setClick()
    }

    private fun setView() {
        // An optional "isTitleText" extra replaces the header title. Without it, or when the
        // bundle is null, the layout's own title stays.
        val dataIntent = getBundleFromIntent(this)
        dataIntent?.let {
            val isTitleText = it.getString("isTitleText")
            isTitleText?.let { title ->
                binding.tvTitle.text = title
            }
        }

        isProfilePath = getSharePreUser(this, "IMAGE", "")
        isFullName = getSharePreUser(this, "FullName", "")
        isEmail = getSharePreUser(this, "Email", "")
        isCompany = getSharePreUser(this, "CompanyName", "")
        isPhoneOffice = getSharePreUser(this, "Phone", "")

    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            checkFormBeforeSent()
        }
    }

    /**
     * The checks run in this order: new password non-empty and valid, confirmation non-empty and
     * valid, then equality. Any failure stops the chain before a request is built.
     */
    private fun checkFormBeforeSent() {
        if (checkFormIsNotEmpty(binding.edtNewPassword)) {
            val textNewPassword = binding.edtNewPassword.text.toString().trim()
            if (isValidPasswords(textNewPassword, binding.btnSubmit)){
                if (checkFormIsNotEmpty(binding.edtConfirmPassword)){
                    val textConfirmPassword = binding.edtConfirmPassword.text.toString().trim()
                    if (isValidPasswords(textConfirmPassword, binding.btnSubmit)){
                        isNewPassword = binding.edtNewPassword.text.toString().trim()
                        isConfirmPassword = binding.edtConfirmPassword.text.toString().trim()
                        // The comparison is case-sensitive on the trimmed text, so "Abc123"
                        // against "abc123" shows the mismatch alert.
                        if (isNewPassword.contentEquals(isConfirmPassword)) {
                            // The profile fields go in the same body as the password. A preference
                            // that was never stored is sent as an empty "value".
                            setJsonArrayToJsonObject(isConfirmPassword, "pass")
                            setJsonArrayToJsonObject(isEmail, "mail")
                            setJsonArrayToJsonObject(isFullName, "field_user_fullname")
                            setJsonArrayToJsonObject(isCompany, "field_org_name")
                            setJsonArrayToJsonObject(isPhoneOffice, "field_office_phone")
                            getResetPassword()
                        } else {
                            showDialogAlertListener(
                                false, getString(R.string.passwords_do_not_match),
                                object : OnDialogDismissListener {
                                    // The dismiss listener does nothing, so the user stays on the
                                    // form with the entries still in place.
                                    override fun onDismiss() {
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a value as {nameObject:[{"value":strValue}]} in the shared jsonMain. Because put
     * replaces an earlier entry with the same key, resubmitting overwrites the five fields instead
     * of duplicating them.
     */
    private fun setJsonArrayToJsonObject(strValue: String, nameObject: String) {
        val data = JSONObject()
        data.put("value", strValue)

        val jsonArray = JSONArray()
        jsonArray.put(data)
        jsonMain.put(nameObject, jsonArray)
    }

    private fun getResetPassword() {
        val obj = JSONObject()
        obj.put("jsonMain", jsonMain)

        RetrofitClient().newInstance().setNetworkCall(
            this, this, obj,
            APICode.urlEditProfile, APICode.RESET_PASSWORD, false, false
        )
    }

    //region ServiceResponseListener
    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.RESET_PASSWORD) {
            // The edit URL tells a refusal in the body, {"status":false,"message":...}, as it does
            // for a forgotten password; the password is then unchanged and the user stays signed in.
            val answer = JSONObject(strJson)
            // A reply with no "status" key counts as success because the default is true. For
            // example, {"message":"ok"} goes on to the success dialog.
            if (!answer.optBoolean("status", true)) {
                showDialogAlert(false, answer.optString("message"))
                return
            }
            showDialogAlertListener(
                false, getString(R.string.reset_password_success),
                object : OnDialogDismissListener {
                    override fun onDismiss() {
                        // Clearing happens only when the success dialog is dismissed, so the
                        // stored user data is still present while the dialog is on screen.
                        clearSharePreUser()
                        setSharePreSystem(this@ResetPasswordActivity, "IsUserType", "Guest")
                        // This runs after the user data is cleared and the type is set to "Guest",
                        // so the splash screen opens with the user already signed out.
                        openActivityFinish(SplashScreenActivity::class.java)
                    }
                })
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }
    //endregion
}
