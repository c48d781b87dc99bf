/*
 * Runs sign-up. The form is checked field by field, and the trimmed values are packed into
 * jsonMain in single-value array form. A SESSION request goes first; its reply is stored and
 * triggers the REGISTER request with the payload. On success a dialog whose dismissal finishes the
 * activity is shown, and the returned user fields are written to the user preferences. A separate
 * button fetches the policy and opens it in WebViewActivity.
 */
package com.calleto.yellowpages.act.ui.register

import android.os.Bundle
import android.text.Html

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityRegisterBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMGetRegister
import com.calleto.yellowpages.act.ui._model.CMPolicy
import com.calleto.yellowpages.act.ui._model.DataPolicy
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONArray
import org.json.JSONObject

class RegisterActivity : BaseActivity(), ServiceResponseListener {
    private lateinit var binding: ActivityRegisterBinding
    private var isUserName = ""
    private var isName = ""
    private var isCompany = ""
    private var isEmail = ""
    private var isPhone = ""
    private var isPass = ""
    /**
     * Collects the registration keys. put replaces an earlier value for the same key, so a
     * repeated submit overwrites every field.
     */
    private val jsonMain = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            setStatusBarColor(getColor(R.color.white), true)
        }

        setView()
        setClick()
    }

    /**
     * Wraps text in a font tag for Html.fromHtml: ("Terms", "#FFC816") gives "<font
     * color=#FFC816>Terms</font>".
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    private fun setView() {
        binding.apply {
            val coloredPart1 = getColoredSpanned(getString(R.string.register_policy_txt_1), "#FF000000")
            val coloredPart2 = getColoredSpanned(getString(R.string.register_policy_txt_2), "#FFC816")
            // The two parts are joined by a space and rendered as one HTML string, each in its own
            // color.
            tvPolicy.text = Html.fromHtml("$coloredPart1 $coloredPart2")
        }
    }

    private fun setClick() {
        binding.apply {
            btnHeadBack.setOnClickListener { onBackPressed() }
            btnRegister.setOnClickListener { onBackPressed() }
            btnReadPolicy.setOnClickListener { getPolicy() }          // อ่านเงื่อนไขการใช้งาน
            btnRegister.setOnClickListener { checkFormBeforeSent() }  // ลงทะเบียน
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: user name, full name, company,
     * email, phone (non-empty, then isValidPhone), password (non-empty, then isValidPasswords),
     * then the checkbox. Only when all pass are the values trimmed, stored and written to
     * jsonMain, and the session request started.
     */
    private fun checkFormBeforeSent() {
        binding.apply {
            if (checkFormIsNotEmpty(edtUserName)) {
                if (checkFormIsNotEmpty(edtFullName)) {
                    if (checkFormIsNotEmpty(edtCompany)) {
                        if (checkFormIsNotEmpty(edtEmail)) {
                            if (checkFormIsNotEmpty(edtPhone)) {
                                if (isValidPhone(edtPhone.text.toString().trim())) {
                                    if (checkFormIsNotEmpty(edtPassword)) {
                                        // isValidPasswords also receives btnRegister; on false the
                                        // method returns with nothing sent.
                                        if (!isValidPasswords(edtPassword.text.toString().trim(), btnRegister)) {
                                            return
                                        } else {
                                            if (checkFormIsNotEmpty(checkBox)) {
                                                isUserName = edtUserName.text.toString().trim()
                                                isName = edtFullName.text.toString().trim()
                                                isCompany = edtCompany.text.toString().trim()
                                                isEmail = edtEmail.text.toString().trim()
                                                isPhone = edtPhone.text.toString().trim()
                                                isPass = edtPassword.text.toString().trim()
                                                // The user name goes under name and the full name
                                                // under field_user_fullname, the same field keys
                                                // that ProfileFragment edits.
                                                setJsonArrayToJsonObject(isUserName, "name")
                                                setJsonArrayToJsonObject(isEmail, "mail")
                                                setJsonArrayToJsonObject(isPass, "pass")
                                                setJsonArrayToJsonObject(isPhone, "field_office_phone")
                                                setJsonArrayToJsonObject(isCompany, "field_org_name")
                                                setJsonArrayToJsonObject(isName, "field_user_fullname")
                                                // Registration waits for the session reply;
                                                // register() is called from onSuccessResult, not
                                                // here.
                                                getSessionAPI()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the terms in WebViewActivity as web content. getLanguageFromModel receives the en and
     * th texts, and its result is passed as isDetail.
     */
    private fun setPolicy(model: DataPolicy) {
        val bundle = Bundle().apply {
            putString("isTitleText", getString(R.string.terms_and_conditions))
            putString("isFromType", "TypeWebContent")
            putString("isFromMenu", "Register")
            putString("isDetail", getLanguageFromModel(model.terms_and_conditions.en, model.terms_and_conditions.th))

        }
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    /**
     * Same single-value form as in ProfileFragment: ("555", "field_office_phone") puts
     * field_office_phone = [{"value":"555"}].
     */
    private fun setJsonArrayToJsonObject(strValue: String, nameObject: String) {
        val jsonItem = JSONObject()
        jsonItem.put("value", strValue)
        val jsonArray = JSONArray()
        jsonArray.put(jsonItem)
        jsonMain.put(nameObject, jsonArray)
    }

    /**
     * First step of sign-up; the reply is handled as SESSION.
     */
    private fun getSessionAPI() {
        val json = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(this, this, json, APICode.urlSession, APICode.SESSION, false, false)
    }

    /**
     * Sends {"jsonMain": {...}} with every key set by checkFormBeforeSent; the reply is handled as
     * REGISTER.
     */
    private fun register() {
        val json = JSONObject()
        json.put("jsonMain", jsonMain)
        RetrofitClient().newInstance().setNetworkCall(this, this, json, APICode.urlRegister, APICode.REGISTER, false, true)
    }

    /**
     * Requests the policy from APICode.url; the reply is handled as POLICY.
     */
    private fun getPolicy() {
        val json = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(this, this, json, APICode.url, APICode.POLICY, false, false)
    }

    /**
     * SESSION stores the raw reply under "session" and then calls register(). REGISTER and POLICY
     * end the chain, and any other code is ignored.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.SESSION) {
            setSharePreUser(this@RegisterActivity, "session", strJson)
            register()
        } else if (apiCode == APICode.REGISTER) {
            showDialogAlertListener(false, getString(R.string.register_success), object : OnDialogDismissListener {
                override fun onDismiss() {
                    finish()
                }
            })
            // Each CMGetRegister field is a list, and the value of its first element is stored;
            // uid is converted with toString() first.
            val register = Gson().fromJson(strJson, CMGetRegister::class.java)
            setSharePreUser(this@RegisterActivity, "uid", register.uid[0].value.toString())
            setSharePreUser(this@RegisterActivity, "uuid", register.uuid[0].value)
            setSharePreUser(this@RegisterActivity, "Name", register.name[0].value)
            setSharePreUser(this@RegisterActivity, "FullName", register.field_user_fullname[0].value)
            setSharePreUser(this@RegisterActivity, "CompanyName", register.field_org_name[0].value)
            setSharePreUser(this@RegisterActivity, "Phone", register.field_office_phone[0].value)
        } else if (apiCode == APICode.POLICY) {
            val policy = Gson().fromJson(strJson, CMPolicy::class.java)
            // Only a type equal to Configs.success opens the page; otherwise the reply's mss text
            // is shown in an alert.
            if (policy.type == Configs.success) {
                setPolicy(policy.data)
            } else {
                showDialogAlert(false, policy.mss)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }
}
