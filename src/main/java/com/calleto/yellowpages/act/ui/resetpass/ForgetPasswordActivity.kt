/*
 * Sends a password-reset request for an email address the user types in. The submit button is
 * gated by a non-empty check, and the trimmed text is wrapped into the shared jsonMain field and
 * posted through RetrofitClient. The reply comes back to this activity, which acts as the
 * ServiceResponseListener. jsonMain must be filled before getForGetPassword reads it. Only replies
 * tagged FORGET_PASSWORD are handled, each shown as a success or failure alert from the parsed
 * CMMessage.
 */
package com.calleto.yellowpages.act.ui.resetpass

import android.os.Bundle
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityPasswordForgetBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMMessage
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONArray
import org.json.JSONObject

class ForgetPasswordActivity : BaseActivity(), ServiceResponseListener {

    private lateinit var binding: ActivityPasswordForgetBinding
    private var isEmail: String = ""
    /**
     * This object lives as long as the activity. JSONObject.put replaces an existing key, so a
     * second submit overwrites the "mail" entry rather than adding another.
     */
    private val jsonMain = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordForgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)

        setView()
        setClick()
    }

    private fun setView() {
        checkFormIsNotEmptyTextChanged(binding.edtFGPassword, binding.btnSubmit)
    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            checkFormBeforeSent()
        }
    }

    private fun checkFormBeforeSent() {
        if (checkFormIsNotEmpty(binding.edtFGPassword)) {
            isEmail = binding.edtFGPassword.text.toString().trim()
            setJsonArrayToJsonObject(isEmail, "mail")
            getForGetPassword()
        }
    }

    private fun setJsonArrayToJsonObject(strValue: String, nameObject: String) {
        val data = JSONObject()
        data.put("value", strValue)

        val jsonArray = JSONArray()
        jsonArray.put(data)
        jsonMain.put(nameObject, jsonArray)
    }

    private fun getForGetPassword() {
        val obj = JSONObject()
        obj.put("jsonMain", jsonMain)

        // The activity passes itself as both context and listener, so the reply arrives in
        // onSuccessResult or onErrorResult tagged with FORGET_PASSWORD.
        RetrofitClient().newInstance().setNetworkCall(
            this, this, obj,
            APICode.urlEditProfile, APICode.FORGET_PASSWORD, false, false
        )
    }

    //region ServiceResponseListener
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // The api code filters out replies to any other request that reports to this listener.
        if (apiCode == APICode.FORGET_PASSWORD) {
            val msgObject = Gson().fromJson(strJson, CMMessage::class.java)
            if (msgObject.status) {
                showDialogAlert(true, msgObject.message)
            } else if (!msgObject.status) {
                showDialogAlert(false, msgObject.message)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }
    //endregion
}
