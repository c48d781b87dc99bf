/*
 * Searches the product catalog by keyword, lists the matches, and opens a tapped item in a web
 * view. The page size and user id are read from preferences only when the launching intent carries
 * a bundle. Pressing the keyboard's search action posts the trimmed text with those values as
 * JSON. The activity receives the reply as its own ServiceResponseListener, and a successful reply
 * rebuilds the list adapter, whose card taps come back to onClickCard.
 */
package com.calleto.yellowpages.act.ui.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.databinding.ActivitySearchProductBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SearchProductAdapter
import com.calleto.yellowpages.act.ui._model.CMProductSearch
import com.calleto.yellowpages.act.ui._model.CatalogPs
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class SearchProductActivity : BaseActivity(), ServiceResponseListener,
    SearchProductAdapter.OnClickCardListener {
    private lateinit var binding: ActivitySearchProductBinding
    private var isWhat = ""
    /**
     * Nothing here changes this, so each search requests page 1.
     */
    private var isPage = 1
    private var isPerPage = ""
    private var isName = ""
    private var isUid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getBundle()
        setClick()
    }

    private fun getBundle() {
        // When getBundleFromIntent returns null, isPerPage and isUid stay empty strings, and those
        // empty values are still sent with every search.
        if (getBundleFromIntent(this) == null) {
        } else {
            // Falls back to an empty string if the preference key is missing.
            isPerPage = getSharePreSystem(this, "PRODUCTS_PER_PAGE", "")
            isUid = getSharePreUser(this, "uid", "")
            setView()
        }
    }

    private fun setClick() {
        binding.btnHeadBackProduct.setOnClickListener {
            this.onBackPressed()
        }

        binding.btnHeadCancelProduct.setOnClickListener {
            this.onBackPressed()
        }

        // Only the search action is handled and consumed; other editor actions return false and go
        // to the view's default handling.
        binding.edtSearchProduct.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding spaces are dropped, so " pipe " is sent as "pipe"; a blank box sends
                // an empty string.
                isWhat = binding.edtSearchProduct.text.toString().trim()
                getSearchProduct()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setSearchProductAdapter(model: List<CatalogPs>) {
        // A fresh layout manager and adapter are set on every successful reply, so new results
        // replace the old list rather than being added to it.
        binding.rvListSearchProducts.layoutManager = LinearLayoutManager(this)
        val adapter = SearchProductAdapter(this)
        binding.rvListSearchProducts.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: CatalogPs) {
        val bundle = Bundle()
        // landingpage is used whenever it is non-null, otherwise rfq_url; the chosen value reaches
        // WebViewActivity as isDetail, titled with humanname's th value, or null when humanname is
        // null.
        if (model.landingpage == null) {
            bundle.putString("isTitleText", model.humanname?.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.rfq_url)
        } else {
            bundle.putString("isTitleText", model.humanname?.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    /*--------------------------------------------------
    *  ## API Zone ##
    * ------------------------------------------------*/
    private fun getSearchProduct() {
        val obj = JSONObject()
        obj.put("what", isWhat)
        obj.put("page", isPage)
        obj.put("perpage", isPerPage)
        obj.put("cname", isName)
        obj.put("uid", isUid)
        // Passing this as the listener routes the reply back to onSuccessResult or onErrorResult,
        // tagged with PRODUCT_SEARCH.
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            obj,
            APICode.url,
            APICode.PRODUCT_SEARCH,
            false,
            true
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Replies for other API codes are ignored; a type other than Configs.success shows the
        // server's mss in an alert and leaves the list as it was.
        if (apiCode.equals(APICode.PRODUCT_SEARCH)) {
            val search = Gson().fromJson(strJson, CMProductSearch::class.java)
            if (search.type == Configs.success) {
                setSearchProductAdapter(search.data.catalog)
            } else {
                showDialogAlert(false, search.mss)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }

    private fun setView() {

    }
}
