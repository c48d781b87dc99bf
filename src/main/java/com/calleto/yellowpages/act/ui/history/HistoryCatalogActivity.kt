/*
 * Shows a signed-in user's inquiry history as a list and opens the details of the one tapped.
 * onCreate reads the title and preference values, then getHistoryCatalog sends a request tagged
 * APICode.INQUIRY with this activity as the listener. The reply arrives in onSuccessResult or
 * onErrorResult. A successful reply rebuilds the list, and swipe-to-refresh sends the same request
 * again.
 */
package com.calleto.yellowpages.act.ui.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityHistoryCatalogBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.HistoryCatalogAdapter
import com.calleto.yellowpages.act.ui._model.CMInquiry
import com.calleto.yellowpages.act.ui._model.Inquire
import com.calleto.yellowpages.act.ui.askdetail.AskDetailActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class HistoryCatalogActivity: BaseActivity(), ServiceResponseListener, HistoryCatalogAdapter.OnClickCardListener {

    private lateinit var binding: ActivityHistoryCatalogBinding
    /**
     * Read from system preferences in getBundle and sent as perpage. getHistoryCatalog reads it,
     * so getBundle must have set it before any request is built.
     */
    lateinit var isHistoryPerPage : String
    /**
     * Sent as the page number of every request.
     */
    private var isPage : Int = 1
    private var isUuid: String = ""
    private var isUid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryCatalogBinding.inflate(
                layoutInflater)
        setContentView(binding.root)
        setStatusBarColor( getColor(R.color.white), true)
        getBundle()
        setClick()
    }
    private fun getBundle() {
        // Everything in this block, including the first load, runs only when the intent carried a
        // bundle.
        this.getBundleFromIntent()?.apply {
            getString("isTitleText")?.let { title ->
                binding.apply {
                    include.tvHeadTitle.text = title
                }
            }
            isHistoryPerPage =  getSharePreSystem(this@HistoryCatalogActivity, "INQUIRY_PER_PAGE", "")
            isUid = getSharePreUser(this@HistoryCatalogActivity, "uid", "")
            isUuid = getSharePreUser(this@HistoryCatalogActivity, "uuid", "")
            // Starts the first load only after uid and uuid are read, because getHistoryCatalog
            // sends them.
            setView()
        }

    }

    private fun setClick() {
        binding.apply {
            include.btnHeadBack.setOnClickListener {
                onBackPressed()
            }
            swipeRefreshHistoryCatalog.setOnRefreshListener {
                getHistoryCatalog()
            }
        }
    }

    private fun setView() {
        getHistoryCatalog()
    }

    private fun setAdapterList(list: List<Inquire>) {
        binding.apply {
            // A new layout manager and adapter are set on each successful reply, so the new list
            // fully replaces the one shown before.
            val layoutManagerOfURecyclerView: RecyclerView.LayoutManager = LinearLayoutManager(this@HistoryCatalogActivity)
            rvList.layoutManager = layoutManagerOfURecyclerView
            val adapter =
                HistoryCatalogAdapter(this@HistoryCatalogActivity)
            rvList.adapter = adapter
            adapter.setOnClickCardListener(this@HistoryCatalogActivity)
            adapter.setItem(list)
        }
    }

    override fun onClickCard(model: Inquire) {
        val bundle = Bundle()
        try {
            // If building the company name throws, an empty string is put in its place so the
            // other extras are still sent.
            bundle.putString("CompanyName", setTextEmptyAddDashh(getLanguageFromModel(model.catalog.custname?.th.toString(), model.catalog.custname?.th.toString())))
        }catch (e: Exception){
            bundle.putString("CompanyName", "")
        }
        bundle.putString("DateTime", model.create_date)
        bundle.putString("isTitleText", getString(R.string.ask_details))
        bundle.putString("isName", model.name)
        bundle.putString("isPosition", model.position)
        bundle.putString("Company", model.company)
        bundle.putString("Email", model.email)
        bundle.putString("Phone", model.telno)
        bundle.putString("Fax", model.fax)
        bundle.putString("Province", model.province)
        bundle.putString("Date", model.usage_timing)
        bundle.putString("Prefer", model.prefer.toString())
        bundle.putString("Other", model.other)
        // Tells AskDetailActivity that it is being opened to display an existing inquiry.
        bundle.putString("isFromType", "isShowView")
        openActivityWithBundle(AskDetailActivity::class.java, bundle)
    }
    private fun getHistoryCatalog(){
        try {
            // The spinner is switched on here so that a first load without a swipe also shows
            // progress.
            binding.swipeRefreshHistoryCatalog.isRefreshing = true
        }catch (e: Exception){}
        val param = JSONObject()
        param.put("session", isUuid)
        param.put("uid", isUid)
        param.put("page", isPage)
        param.put("perpage", isHistoryPerPage)
        RetrofitClient().newInstance()
                .setNetworkCall(this, this, param, APICode.url, APICode.INQUIRY, false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // The spinner is stopped before parsing, so it stops even if parsing throws.
            binding.swipeRefreshHistoryCatalog.isRefreshing = false
        }catch (e: Exception){}
        try {
                // Only replies tagged INQUIRY are handled, and any other apiCode is ignored.
                if (apiCode == APICode.INQUIRY) {
                    val obj = Gson().fromJson(strJson, CMInquiry::class.java)
                    if (obj.type == Configs.success) {
                            setAdapterList(obj.data.inquires)
                    } else {
                        // A reply whose type is not Configs.success shows its message in an alert
                        // and leaves the current list unchanged.
                        showDialogAlert(false, obj.mss)
                    }
                }
        }catch (e: Exception){}
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            // On an error only the spinner is stopped, so the list already shown stays in place.
            binding.swipeRefreshHistoryCatalog.isRefreshing = false
        }catch (e: Exception){}
    }

}
