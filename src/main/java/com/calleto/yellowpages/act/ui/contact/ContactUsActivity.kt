/*
 * Fetches the company's contact details from the CONTACT_US API and shows them under a header
 * title passed in the intent. onCreate calls getBundle, which sets the title and sends a request
 * with an empty JSON body. onSuccessResult parses a CMContactUs, wraps its single contact in a
 * list and hands it to setContact to fill the four text views. A failed request leaves the views
 * as laid out.
 */
package com.calleto.yellowpages.act.ui.contact

import android.os.Bundle
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityContactUsBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMContactUs
import com.calleto.yellowpages.act.ui._model.Contact
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class ContactUsActivity : BaseActivity(), ServiceResponseListener {
    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)

        getBundle()
        setClick()
    }

    /**
     * The request is sent only when the intent has a bundle.
     */
    private fun getBundle() {
        val bundle: Bundle? = getBundleFromIntent(this@ContactUsActivity)
        if (bundle != null) {
            binding.include2.tvHeadTitle.text = bundle.getString("isTitleText")
            getContact()
        }
    }

    private fun setClick() {
        binding.include2.btnHeadBack.setOnClickListener { onBackPressed() }

    }

    /**
     * Every pass writes the same four views, so with several contacts only the last would remain.
     * Here the list always has one element. Company and address pick a language with
     * getLanguageFromModel from the en and th pair. Email and phone always come from the th block
     * and go through setTextReplaceBy as their toString text, along with the bracket characters.
     */
    private fun setContact(model: List<Contact>) {
        var i: Int = 0
        while (i < model.size) {
            binding.tvNameCompany.text =
                getLanguageFromModel(model[i].tmc.en.company, model[i].tmc.th.company)
            binding.tvCpAddress.text =
                getLanguageFromModel(model[i].tmc.en.address, model[i].tmc.th.address)
            binding.tvEmail.text =
                setTextReplaceBy(listOf("[", "]"), model[i].tmc.th.email.toString())
            binding.tvPhone.text =
                setTextReplaceBy(listOf("[", "]"), model[i].tmc.th.telno.toString())

            i++
        }
    }

    /**
     * The request takes no parameters, so the body is an empty JSON object.
     */
    private fun getContact() {
        val json = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(this@ContactUsActivity,this@ContactUsActivity, json, APICode.url, APICode.CONTACT_US, false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.CONTACT_US -> {
                val rs: CMContactUs = Gson().fromJson(strJson, CMContactUs::class.java)
                // A type other than Configs.success shows the server's mss text in an alert
                // instead.
                if (rs.type == Configs.success) {
                    setContact(listOf(rs.data.contact))
                } else {
                    showDialogAlert(false, rs.mss)
                }
            }
        }
    }

    /**
     * Network errors are ignored, so no alert appears and the views keep their layout defaults.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}

}
