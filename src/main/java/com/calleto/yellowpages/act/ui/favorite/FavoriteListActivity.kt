/*
 * Lists the user's saved favorites and lets the user open, price, ask about, map or remove each
 * one. getBundle reads the title, the isFromMenu flag, the page size and the uid, and setView
 * loads the list only for the menu entry; pull-to-refresh reloads it at any time. getFavorite and
 * getFavoriteRemove post JSON through RetrofitClient with this activity as listener.
 * onSuccessResult branches on the API code: a list reply rebuilds the adapter, and a removal
 * reloads the list once its success dialog is dismissed. The adapter's click callbacks turn a
 * FavoriteF into a string-keyed Bundle for WebViewActivity, AskDetailActivity or MapActivity.
 */
package com.calleto.yellowpages.act.ui.favorite

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityFavoriteListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.FavoriteAllListAdapter
import com.calleto.yellowpages.act.ui._model.CMFavoriteList
import com.calleto.yellowpages.act.ui._model.CMFavoriteRemove
import com.calleto.yellowpages.act.ui._model.FavoriteF
import com.calleto.yellowpages.act.ui.askdetail.AskDetailActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.map.MapActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONObject

class FavoriteListActivity : BaseActivity(), ServiceResponseListener,
    FavoriteAllListAdapter.OnClickCardListener {

    private lateinit var binding: ActivityFavoriteListBinding
    /**
     * Stays empty unless the bundle supplies it, and only the exact value "MenuFavorite" makes
     * setView load the list on start.
     */
    private var isFromMenu : String = ""
    /**
     * Sent as the "prod" filter of every list request and never changed in this class.
     */
    private var isProd: String = "all"
    /**
     * Never advanced in this class, so every list request, refreshes included, asks for page 1.
     */
    private var isPage = 1
    /**
     * Page size read from the FAVORITE_PER_PAGE system preference and sent as a string under
     * "perpage".
     */
    private var isPerPage: String = ""
    private var isUid: String = ""
    /**
     * Written by onClickFavorite just before getFavoriteRemove reads it, so it holds the last item
     * tapped for removal.
     */
    private var isDocId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)
        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        // With no bundle nothing is read from preferences and no request is made. A later
        // pull-to-refresh would then send an empty uid and perpage.
        if (bundle != null) {
            val title = bundle.getString("isTitleText")
            if (title != null) {
                binding.include.tvHeadTitle.text = title
                // Long titles get a smaller text size
                if(title.length >= 20)
                    // getDimension returns pixels, and dividing by density turns them back into
                    // dp, which setTextSize takes as sp. For example, 36 px on a density-2.0
                    // screen gives 36 / 2 = 18.
                    binding.include.tvHeadTitle.textSize = (resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density)
            }
            val text = bundle.getString("isFromMenu")
            if (text != null) {
                isFromMenu = text
            }
            isPerPage = getSharePreSystem(this, "FAVORITE_PER_PAGE", "")
            isUid = getSharePreUser(this, "uid", "")
            setView()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }
        // Refreshing repeats the same page-1 request, whether or not the screen was opened from
        // the menu.
        binding.swipeRefreshFavorite.setOnRefreshListener {
            getFavorite()
        }
    }

    private fun setView() {
        if(isFromMenu == "MenuFavorite") {
            getFavorite()
        }
    }

    /**
     * Each reload builds a new adapter that replaces the old one, and the click listener is
     * registered before the items are set.
     */
    private fun setFavoriteProductAdapter(model: List<FavoriteF>)  {
        binding.rvListFavoriteProduct.layoutManager = LinearLayoutManager(this)
        val listAdapter =  FavoriteAllListAdapter(this)
        binding.rvListFavoriteProduct.adapter = listAdapter
        listAdapter.setOnClickCardListener(this)
        listAdapter.setItem(model)
    }

    /**
     * Only the prod values "catalog" and "business" open a page; for any other value the tap does
     * nothing.
     */
    override fun onClickCard(model: FavoriteF) {
        if (model.prod == "catalog") {
            val bundle = Bundle()
            // The catalog branch passes the Thai brand name as both language arguments.
            bundle.putString(
                "isTitleText",
                getLanguageFromModel(model.catalog.brandname.th, model.catalog.brandname.th)
            )
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.catalog.landingpage)
            openActivityWithBundle(
                WebViewActivity::class.java,
                bundle
            )
        } else if (model.prod == "business") {
            val bundle = Bundle()
            bundle.putString(
                "isTitleText",
                getLanguageFromModel(
                    model.business.brandname?.en.toString(),
                    model.business.brandname?.th.toString()
                )
            )
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.business.landingpage)
            openActivityWithBundle(
                WebViewActivity::class.java,
                bundle
            )
        }
    }

    override fun onClickFavorite(model: FavoriteF) {
        isDocId = model.doc_id
        getFavoriteRemove()
    }

    override fun onClickRequestPrice(model: FavoriteF) {
        val bundle = Bundle()
        // Uses catalog fields without checking prod.
        bundle.putString("isTitleText", getLanguageFromModel(model.catalog.brandname.th, model.catalog.brandname.th))
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.catalog.rfq_url)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    override fun onClickAskDetail(model: FavoriteF) {
        val bundle = Bundle()
        bundle.putString("isTitleText", getString(R.string.ask_details))
        bundle.putString("CompanyName", getLanguageFromModel(model.catalog.brandname.th, model.catalog.brandname.th))
        // The catalog's goodsid is passed under the "EmpID" key.
        bundle.putString("EmpID", model.catalog.goodsid)
        openActivityWithBundle(AskDetailActivity::class.java, bundle)
    }

    override fun onClickNavigate(model: FavoriteF) {
        // Both branches send the same keys, except that only the business branch adds "Road". Each
        // localized part passes its en/th pair, except Name, which passes th twice.
        if (model.prod == "catalog") {
            val bundle = Bundle()
            bundle.putString(
                "Name",
                getLanguageFromModel(
                    model.catalog.humanname?.th.toString(),
                    model.catalog.humanname?.th.toString()
                )
            )
            bundle.putString(
                "Address",
                getLanguageFromModel(
                    model.catalog.addr?.en.toString(),
                    model.catalog.addr?.th.toString()
                )
            )

            bundle.putString(
                "SubDistrictName",
                getLanguageFromModel(
                    model.catalog.subdistrictname?.en.toString(),
                    model.catalog.subdistrictname?.th.toString()
                )
            )

            bundle.putString(
                "DistrictName",
                getLanguageFromModel(
                    model.catalog.districtname?.en.toString(),
                    model.catalog.districtname?.th.toString()
                )
            )

            bundle.putString(
                "CityName",
                getLanguageFromModel(
                    model.catalog.cityname?.en.toString(),
                    model.catalog.cityname?.th.toString()
                )
            )

            bundle.putString("PostCode", model.catalog.postcode)
            bundle.putString("Marker", "")
            bundle.putString("Phone", model.catalog.fax.toString())
            bundle.putString("Email", model.catalog.email.toString())
            // Coordinates travel as doubles, as MapActivity reads them without "isFromType".
            bundle.putDouble("Latitude", model.catalog.location.lat)
            bundle.putDouble("Longitude", model.catalog.location.lon)

            openActivityWithBundle(MapActivity::class.java, bundle)
        } else if (model.prod == "business") {
            val bundle = Bundle()
            bundle.putString(
                "Name",
                getLanguageFromModel(model.business.humanname.th, model.business.humanname.th)
            )
            bundle.putString(
                "Address",
                getLanguageFromModel(
                    model.business.addr?.en.toString(),
                    model.business.addr?.th.toString()
                )
            )

            bundle.putString(
                "Road",
                getLanguageFromModel(
                    model.business.road?.en.toString(),
                    model.business.road?.th.toString()
                )
            )

            bundle.putString(
                "SubDistrictName",
                getLanguageFromModel(
                    model.business.subdistrictname?.en.toString(),
                    model.business.subdistrictname?.th.toString()
                )
            )

            bundle.putString(
                "DistrictName",
                getLanguageFromModel(
                    model.business.districtname?.en.toString(),
                    model.business.districtname?.th.toString()
                )
            )

            bundle.putString(
                "CityName",
                getLanguageFromModel(
                    model.business.cityname?.en.toString(),
                    model.business.cityname?.th.toString()
                )
            )

            bundle.putString("PostCode", model.business.postcode)
            bundle.putString("Marker", "")
            bundle.putString("Phone", model.business.fax.toString())
            bundle.putString("Email", model.business.email.toString())
            bundle.putDouble("Latitude", model.business.location.lat)
            bundle.putDouble("Longitude", model.business.location.lon)
            openActivityWithBundle(MapActivity::class.java, bundle)
        }
    }

    private fun getFavorite() {
        // Setting the refresh state is wrapped in try/catch; any exception is dropped and the
        // request still goes out.
        try {
            // The spinner is shown before the request and is cleared in onSuccessResult or onErrorResult.
            binding.swipeRefreshFavorite.isRefreshing = true
        } catch (e: Exception) {

        }
        val jsonObject = JSONObject()
        // The body carries uid, prod, a numeric page and a string perpage, for example {"uid":
        // isUid, "prod": "all", "page": 1, "perpage": isPerPage}.
        jsonObject.put("uid", isUid)
        jsonObject.put("prod", isProd)
        jsonObject.put("page", isPage)
        jsonObject.put("perpage", isPerPage)
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonObject, APICode.url, APICode.FAVORITE_LIST , false, false)
    }

    private fun getFavoriteRemove() {
        try {
            binding.swipeRefreshFavorite.isRefreshing = true
        } catch (e: Exception) {

        }
        // Removal sends only uid and doc_id, and the list on screen does not change until the
        // follow-up getFavorite reply arrives.
        val jsonObject = JSONObject()
        jsonObject.put("uid", isUid)
        jsonObject.put("doc_id", isDocId)
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonObject, APICode.url, APICode.FAVORITE_REMOVE , false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // The spinner is stopped first, for every API code, before any parsing that could
            // fail.
            binding.swipeRefreshFavorite.isRefreshing = false
        } catch (e: Exception) {

        }
        // Any exception while parsing or binding is caught here, so a malformed reply leaves the
        // screen unchanged and shows no alert.
        try {
            if (apiCode.equals(APICode.FAVORITE_LIST)) {
                val cmFavoriteList: CMFavoriteList = Gson().fromJson(strJson, CMFavoriteList::class.java)
                if (cmFavoriteList.type == Configs.success) {
                    setFavoriteProductAdapter(cmFavoriteList.data.favorite)
                } else {
                    showDialogAlert(false, cmFavoriteList.mss)
                }
            } else if (apiCode.equals(APICode.FAVORITE_REMOVE)) {
                val cmFavoriteRemove: CMFavoriteRemove = Gson().fromJson(strJson, CMFavoriteRemove::class.java)
                if (cmFavoriteRemove.type == Configs.success) {
                    // A removal counts as done only when type equals Configs.success and
                    // data.status is true. The list reloads when the user dismisses the success
                    // dialog, not before.
                    if (cmFavoriteRemove.data.status) {
                        showDialogAlertListener(false, getString(R.string.successfully_executed), object: OnDialogDismissListener {
                            override fun onDismiss() {
                                getFavorite()
                            }
                        })
                    } else {
                        // Both failure paths show the server's mss text.
                        showDialogAlert(false, cmFavoriteRemove.mss)
                    }
                } else {
                    showDialogAlert(false, cmFavoriteRemove.mss)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // On a failed call only the spinner stops; no message is shown and the current list stays
        // as it was.
        try {
            binding.swipeRefreshFavorite.isRefreshing = false
        } catch (e: Exception) {

        }
    }
}
