/*
 * Shows a question-and-answer list loaded from the server. onCreate inflates the layout and calls
 * getBundle, which starts the request through setView and getQuestions only when the launching
 * intent carries a bundle. getQuestions posts an empty JSON body under APICode.QA, and the
 * activity is passed in as the ServiceResponseListener, so the reply returns to onSuccessResult.
 * There Gson parses the reply into CMQAndA. A type equal to Configs.success fills the FAQAdapter
 * with data, and any other type shows mss in an alert.
 */
package com.calleto.yellowpages.act.ui.faq

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityFaqBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.FAQAdapter
import com.calleto.yellowpages.act.ui._model.CMQAndA
import com.calleto.yellowpages.act.ui._model.DataQA
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONObject

class FAQActivity : BaseActivity(), ServiceResponseListener {

    private lateinit var binding: ActivityFaqBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)
        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        // Without a bundle no request is made, so the list stays empty.
        if (bundle != null) {
            val title = bundle.getString("isTitleText")
            // The title's own value is never shown; if the key is present, the subtitle is set to
            // the fixed q_and_a string.
            if (title != null) {
                binding.tvHeadSubTitle.text = getString(R.string.q_and_a)
            }
            setView()
        }
    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setView() {
        getQuestions()
    }

    private fun setAdapterList(model: List<DataQA>) {
        // Each call builds a fresh layout manager and adapter, which replace whatever list was
        // bound before.
        binding.rvList.layoutManager = LinearLayoutManager(this)
        val listAdapter =  FAQAdapter(this)
        binding.rvList.adapter = listAdapter
        listAdapter.setItem(model)
    }

    private fun getQuestions() {
        val jsonObject = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonObject, APICode.url, APICode.QA , false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Replies that carry any other API code are ignored by this activity.
        if (apiCode.equals(APICode.QA)) {
            val cmQAndA: CMQAndA = Gson().fromJson(strJson, CMQAndA::class.java)
            if (cmQAndA.type == Configs.success) {
                setAdapterList(cmQAndA.data)
            } else {
                showDialogAlert(false, cmQAndA.mss)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
    }
}
