/*
 * Searches businesses by a typed keyword, lists the matches, and opens a tapped match in a web
 * view. onCreate reads the page size and user id from preferences. Pressing the keyboard's search
 * action posts them with the trimmed text as JSON. The activity is its own
 * ServiceResponseListener, so a successful reply is parsed with Gson and shown through a new
 * adapter whose card taps return to onClickCard.
 */
package com.calleto.yellowpages.act.ui.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.databinding.ActivitySearchBusinessBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SearchBusinessAdapter
import com.calleto.yellowpages.act.ui._model.BusinesBss
import com.calleto.yellowpages.act.ui._model.CMSearchBusiness
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class SearchBusinessActivity : BaseActivity(), ServiceResponseListener, SearchBusinessAdapter.OnClickCardListener {
    private lateinit var binding: ActivitySearchBusinessBinding
    private var isWhat = ""
    /**
     * Nothing here changes this, so every request asks for page 1.
     */
    private var isPage = 1
    private var isPerPage = ""
    private var isName = ""
    private var isUid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setView()
        setClick()
    }

    private fun setView() {
        // Both reads fall back to an empty string when the key is missing, and that empty value is
        // then sent in the request as it is.
        isPerPage = getSharePreSystem(this, "BUSINESS_PER_PAGE", "")
        isUid = getSharePreUser(this, "uid", "")
    }

    private fun setClick() {
    
        binding.btnHeadBackBusiness.setOnClickListener {
            this.onBackPressed()
        }
    
        binding.btnHeadCancelBusiness.setOnClickListener {
            this.onBackPressed()
        }
    
        // Only the keyboard's search action starts a request and is consumed by returning true;
        // any other action returns false, so the view handles it the usual way.
        binding.edtSearchBusiness.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding spaces are dropped, so " cafe " is sent as "cafe"; a box holding
                // only spaces sends an empty string.
                isWhat = binding.edtSearchBusiness.text.toString().trim()
                getSearchBusiness()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setSearchBusinessAdapter(model: List<BusinesBss>) {
        // A new layout manager and adapter are built on each successful search, so the results
        // replace the previous list instead of being added to it.
        binding.rvListSearchBusinesss.layoutManager = LinearLayoutManager(this)
        val adapter = SearchBusinessAdapter(this)
        binding.rvListSearchBusinesss.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: BusinesBss) {
        val bundle = Bundle()
        // A non-null landing page wins over the website; the chosen one goes to WebViewActivity as
        // isDetail, and the title is brandname's th value, or null when brandname is null.
        if (model.landingpage == null) {
            bundle.putString("isTitleText", model.brandname?.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.website)
        } else {
            bundle.putString("isTitleText", model.brandname?.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    /*--------------------------------------------------
    *  ## API Zone ##
    * ------------------------------------------------*/
    private fun getSearchBusiness() {
        val obj = JSONObject()
        obj.put("what", isWhat)
        obj.put("cname", isName)
        obj.put("page",isPage)
        obj.put("perpage",isPerPage)
        obj.put("uid", isUid)
        RetrofitClient().newInstance().setNetworkCall(this, this, obj, APICode.url, APICode.BUSINESS_SEARCH, false, true)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Replies for any other API code are ignored; when type is not Configs.success, the
        // server's mss text is shown in an alert and the list is left as it was.
        if (apiCode.equals(APICode.BUSINESS_SEARCH)) {
            val business = Gson().fromJson(strJson, CMSearchBusiness::class.java)
            if (business.type == Configs.success) {
                setSearchBusinessAdapter(business.data.business)
            } else {
                showDialogAlert(false, business.mss)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
    
    }
}
