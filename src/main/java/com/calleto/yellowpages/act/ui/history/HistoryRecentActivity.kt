/*
 * Shows a user's recent history entries fetched from a server, filters them locally as the user
 * types, and opens a tapped entry in a web view. Startup reads a title, uid and origin from the
 * intent bundle plus a stored page size, then requests history. The response callback parses the
 * JSON into CMHistory and builds a fresh adapter. The search text lives in isSearch and is
 * reapplied to each new adapter, so a refresh keeps the filter. Swipe-to-refresh and the keyboard
 * search action send the same request again.
 */
package com.calleto.yellowpages.act.ui.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityHistoryRecentBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.HistoryRecentAdapter
import com.calleto.yellowpages.act.ui._model.CMHistory
import com.calleto.yellowpages.act.ui._model.History
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

/**
 * Passes itself to RetrofitClient as the response listener and to the adapter as the card click
 * listener, so both network results and taps come back here.
 */
class HistoryRecentActivity : BaseActivity(),ServiceResponseListener , HistoryRecentAdapter.OnClickCardListener{

    private lateinit var binding: ActivityHistoryRecentBinding
    /**
     * Trimmed search box text. It is only used as the adapter filter and is never put in the
     * request body.
     */
    private var isSearch = ""
    private var isFromMenu = ""

    /**
     * Stays uninitialized until the first successful load. That is why afterTextChanged wraps its
     * filter call in a try block: typing before any data arrives is ignored.
     */
    private lateinit var adapter: HistoryRecentAdapter
    private var isUid = ""
    /**
     * Only ever set to 1 here, so every request asks for the first page.
     */
    private var isPage = 1
    /**
     * Read from the HISTORY_PER_PAGE preference with an empty default and sent as a string.
     */
    private var isPerPage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryRecentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        // History is only requested when the intent carries a bundle. Without one, nothing loads
        // until the user refreshes or searches.
        if (getBundleFromIntent(this@HistoryRecentActivity) != null) {
            val bundle = getBundleFromIntent(this@HistoryRecentActivity)
            bundle.let {
                if (it!!.getString("isTitleText") != null) {
                    binding.tvHeadTitle.text = it.getString("isTitleText")
                }
                if (it.getString("isFromMenu") != null) {
                    isFromMenu = it.getString("isFromMenu")!!
                }
                if (it.getString("uid") != null) {
                    isUid = it.getString("uid")!!
                }

                isPerPage = getSharePreSystem(this@HistoryRecentActivity,"HISTORY_PER_PAGE","")

                setView()
            }

        }
    }

    private fun setClick() {
        binding.btnHeadBackHistory.setOnClickListener{
            onBackPressed()
        }
        binding.btnHeadCancelHistory.setOnClickListener{
            onBackPressed()
        }

        binding.edtSearchHistory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }
            // Filters the list already loaded, without a network call.
            override fun afterTextChanged(arg0: Editable) {
                isSearch = binding.edtSearchHistory.text.toString().trim()
                try {
                    adapter.filter.filter(isSearch)
                } catch (e: Exception) {
                }
            }
        })
        // The search action hides the keyboard only for non-empty text, then reloads. The reload
        // filters the results by isSearch on the client side.
        binding.edtSearchHistory.setOnEditorActionListener { v, id, event ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edtSearchHistory.getTextToTrim().length > 0) {
                    hideKeyboard(this@HistoryRecentActivity)
                }
                isSearch = binding.edtSearchHistory.text.toString().trim()
                getHistory()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.swipeRefreshHistory.setOnRefreshListener {
            getHistory()
        }
    }

    private fun setView()
    {
        getHistory()
    }

    /**
     * Called on every successful load. The list view gets a new adapter and a new click listener
     * instead of updating the existing one; the typed filter is applied to the new list.
     */
    private fun setAdapterList(model: List<History>){
        adapter = HistoryRecentAdapter(this@HistoryRecentActivity)
        binding.rvListHistory.layoutManager = LinearLayoutManager(this@HistoryRecentActivity)
        binding.rvListHistory.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
        adapter.filter.filter(isSearch)
    }

    override fun onClickCard(model: History) {
        // Routing depends on sprod. The value "profile" and any unrecognized value both use
        // business.landingpage, while "catalog" uses the catalog fields.
        if (model.sprod == "profile") {
            val bundle = Bundle()
            // When custname is present the localized name is used as is. When it is absent, the
            // text goes through setTextEmptyAddDashh.
            if (model.business.custname != null) {
                bundle.putString(
                    "isTitleText", getLanguageFromModel(
                        model.business.custname?.en.toString(),
                        model.business.custname?.th.toString()
                    ))
            } else {
                bundle.putString(
                    "isTitleText", setTextEmptyAddDashh(
                        getLanguageFromModel(
                            model.business.custname?.en.toString(),
                            model.business.custname?.th.toString()
                        )
                    )
                )
            }
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.business.landingpage)
            // When there is no landing page, a dialog with a no-op callback is shown instead of
            // opening the web view.
            if (model.business.landingpage == null) {
                showDialogConfirm(object : OnCallBlackListener {
                    override fun onSuccess() {
                    }
                }, getString(R.string.no_results_found))
            } else {
                openActivityWithBundle(
                    WebViewActivity::class.java, bundle
                )
            }
        } else if (model.sprod == "catalog") {
            val bundle = Bundle()
            // Catalog entries prefer landingpage and fall back to rfq_url. The title always uses
            // the Thai customer name.
            if (model.catalog.landingpage == null) {
                bundle.putString("isTitleText", model.catalog.custname.th)
                bundle.putString("isFromType", "TypeWebLink")
                bundle.putString(
                    "isDetail", model.catalog.rfq_url)
            } else {
                bundle.putString("isTitleText", model.catalog.custname.th)
                bundle.putString("isFromType", "TypeWebLink")
                bundle.putString(
                    "isDetail", model.catalog.landingpage
                )
            }
            // The dialog appears only when both URLs are null. If either exists, the bundle built
            // above is used.
            if (model.catalog.landingpage == null
                && model.catalog.rfq_url == null
            ) {
                showDialogConfirm(object : OnCallBlackListener {
                    override fun onSuccess() {
                    }
                }, getString(R.string.no_results_found))
            } else {
                openActivityWithBundle(
                    WebViewActivity::class.java, bundle
                )
            }
        } else {
            // This branch covers any sprod other than "profile" or "catalog" and follows the
            // business-based flow.
            val bundle = Bundle()
            if (model.business.custname == null) {
                bundle.putString(
                    "isTitleText", getLanguageFromModel(
                        model.business.custname?.en.toString(),
                        model.business.custname?.th.toString()
                    ))
            } else {
                bundle.putString(
                    "isTitleText", setTextEmptyAddDashh(
                        getLanguageFromModel(
                            model.business.custname?.en.toString(),
                            model.business.custname?.th.toString()
                        )
                    )
                )

            }
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.business.landingpage)
            // Same rule as the profile branch: a null landing page leads to the no-results dialog.
            if (model.business.landingpage == null) {
                showDialogConfirm(object : OnCallBlackListener {
                    override fun onSuccess() {
                    }
                }, getString(R.string.no_results_found))
            } else {
                openActivityWithBundle(
                    WebViewActivity::class.java, bundle
                )
            }
        }
    }

    /**
     * Turns the refresh spinner on, then posts a JSON body. For example, isUid "42" and a stored
     * page size of "20" give {"uid":"42","page":1,"perpage":"20"}. The reply arrives in
     * onSuccessResult or onErrorResult.
     */
    private fun getHistory(){
        try {
            binding.swipeRefreshHistory.isRefreshing = true
        }catch (e : java.lang.Exception){
        }
        val parent = JSONObject()
        parent.put("uid", isUid)
        parent.put("page", isPage)
        parent.put("perpage", isPerPage)
        RetrofitClient().newInstance().setNetworkCall(
            this@HistoryRecentActivity,
            this@HistoryRecentActivity,
            parent,
            APICode.url,
            APICode.HISTORY,
            isLoadingState = false,
            isBodyState = false
        )
    }

    /**
     * Turns the spinner off before anything else, so it stops even when parsing fails.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            binding.swipeRefreshHistory.isRefreshing = false
        }catch (e : java.lang.Exception){
        }
        try {
            // Results for other API codes are ignored.
            if (apiCode == APICode.HISTORY){
                val model = Gson().fromJson(strJson,CMHistory::class.java)
                // Only a type equal to Configs.success replaces the list. Any other type shows the
                // server's mss text, and the old list stays on screen.
                if (model.type == Configs.success){
                    setAdapterList(model.data.history)
                }
                else{
                    showDialogAlert(false,model.mss)
                }
            }
        }catch (e: java.lang.Exception){
        }
    }

    /**
     * On error only the spinner is stopped. No message is shown and the current list remains.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefreshHistory.isRefreshing = false
        }catch (e : java.lang.Exception){
        }
    }


}
