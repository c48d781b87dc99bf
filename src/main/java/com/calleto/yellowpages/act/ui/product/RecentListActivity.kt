/*
 * Shows the user's recently viewed catalog entries in a pull-to-refresh list and sends taps on
 * each card to web, map, ask-detail or login screens. onCreate reads the launch bundle and stored
 * preferences into the string fields, and getRecent then posts uid, page and perpage to the RECENT
 * endpoint. The reply arrives in onSuccessResult, which builds a new adapter for the list. Most
 * card callbacks copy businessid and goodsid into isBid and isGid before calling getAddHistory or
 * getAddFavorite, which read those fields to build the request, so the copy must come first. All
 * three requests share the one onSuccessResult/onErrorResult pair and are told apart by apiCode.
 */
package com.calleto.yellowpages.act.ui.product

import android.location.Location
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityRecentListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.RecentListAdapter
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.CMRecent
import com.calleto.yellowpages.act.ui._model.CatalogRe
import com.calleto.yellowpages.act.ui.askdetail.AskDetailActivity
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.map.MapActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONObject

class RecentListActivity : BaseActivity(), ServiceResponseListener, RecentListAdapter.OnClickCardListener {

    private lateinit var binding: ActivityRecentListBinding

    /**
     * Read from the launch bundle, but setView calls getRecent for every value, so it does not
     * change what loads.
     */
    private var isFromMenu: String = ""

    private var isUid: String = ""
    private var isUuid: String = ""
    private var isUserType: String = ""
    /**
     * Assigned only here, so every RECENT request asks for page 1.
     */
    private var isPage: Int = 1
    /**
     * Read from system preferences and sent as a string, not parsed to a number.
     */
    private var isPerPage: String = ""
    /**
     * Sent as prod with favorite requests, while isProdAddHistory is sent as prod with history
     * requests.
     */
    private var isProd: String = "catalog"
    private var isProdAddHistory: String = "mobile"
    private var isBid: String = ""
    private var isGid: String = ""
    /**
     * isAgent and isIp are not assigned in this class, so each history request sends their initial
     * values.
     */
    private var isAgent: String = ""
    private var isIp: String = ""
    private var isLat: String = ""
    private var isLon: String = ""
    /**
     * Holds the distance in kilometres with one decimal, or "-" when it cannot be computed, and is
     * passed to MapActivity as Marker.
     */
    private var distanceText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)

        // getBundle needs binding to be set because it writes the header title and then starts the
        // first load. If the intent carries no bundle, no user data is read and nothing loads
        // until the user pulls to refresh.
        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            val strTitle = bundle.getString("isTitleText")
            if (strTitle != null) {
                binding.include.tvHeadTitle.text = strTitle

                // getDimension returns pixels and textSize takes scaled units, so dividing by
                // density turns it back into the dimension value. For example, 18dp at density 3
                // is 54px, and 54 / 3 gives 18. Titles of 20 characters or more get this smaller
                // size.
                if (strTitle.length >= 20) {
                    binding.include.tvHeadTitle.textSize =
                        resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density
                }
            }

            val strFromMenu = bundle.getString("isFromMenu")
            if (strFromMenu != null) {
                isFromMenu = strFromMenu
            }

            /**
             * Get Data User
             */
            isUserType = getSharePreSystem(this, "IsUserType", "")
            isPerPage =
                getSharePreSystem(this, "RECENT_PER_PAGE", "") // Get Per Page

            isUid = getSharePreUser(this, "uid", "")
            isUuid = getSharePreUser(this, "uuid", "")

            isLat = getSharePreSystem(this, "Lat", "")
            isLon = getSharePreSystem(this, "Lon", "")

            setView()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        binding.swipeRefreshRecent.setOnRefreshListener {
            getRecent()
        }

    }

    private fun setView() {
        when (isFromMenu) {
            "MenuFavorite" -> {
                getRecent()
            }

            else -> {
                getRecent()
            }
        }
    }

    /**
     * Each call creates a new layout manager and adapter, so the list is replaced rather than
     * appended to. A null list from the server becomes an empty list.
     */
    private fun setRecentAdapterList(listItems: List<CatalogRe>?) {
        binding.rvListRecent.layoutManager = LinearLayoutManager(this)
        val localRecentListAdapter = RecentListAdapter(this)
        binding.rvListRecent.adapter = localRecentListAdapter
        localRecentListAdapter.setOnClickCardRecentListener(this)
        localRecentListAdapter.setItem(listItems.orEmpty())
    }

    /**
     * กดเลือกข้อมูลใน Catalog
     */
    override fun onClickCard(model: CatalogRe) {
        val bundle = Bundle()

        if (model.landingpage == null) {
            bundle.putString(
                "isTitleText",
                getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString())
            )
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.rfq_url)
        }

        bundle.putString(
            "isTitleText",
            getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString())
        )
        bundle.putString("isFromType", "TypeWebLink")
        // The landing page is preferred, and rfq_url is used only when the card has no
        // landingpage.
        bundle.putString("isDetail", model.landingpage ?: model.rfq_url)

        // When neither link exists, the dialog's callback does nothing, so no screen opens and no
        // history is recorded.
        if (model.landingpage == null && model.rfq_url == null) {
            val listener: OnCallBlackListener = object : OnCallBlackListener {
                override fun onSuccess() {
                }
            }

            showDialogConfirm(listener, getString(R.string.no_results_found))
        } else {
            // The !! throws a NullPointerException if a card with a link has no businessid or
            // goodsid.
            isBid = model.businessid!!
            isGid = model.goodsid!!
            getAddHistory()

            openActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    /**
     * กดเลือกข้อมูลใน Catalog
     */
    override fun onClickFavorite(model: CatalogRe) {
        // Only these three user types can add favorites. Any other type, including an empty one,
        // gets a prompt that opens LoginActivity through openActivityFinish.
        if (isUserType == "Member" || isUserType == "google" || isUserType == "facebook") {
            isBid = model.businessid!!
            isGid = model.goodsid!!
            getAddFavorite()
        } else {
            val listener: OnCallBlackListener = object : OnCallBlackListener {
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }

            showDialogConfirm(listener, getString(R.string.please_log_in))
        }

        // History is recorded on every favorite tap, whether or not the user is logged in.
        isBid = model.businessid!!
        isGid = model.goodsid!!
        getAddHistory()
    }

    /**
     * กดเลือกข้อมูลใน Catalog
     */
    override fun onClickRequestPrice(model: CatalogRe) {
        val bundle = Bundle()
        bundle.putString(
            "isTitleText",
            getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString())
        )
        bundle.putString("isFromType", "TypeWebLink")
        // Unlike onClickCard, this opens rfq_url even when it is null, with no fallback or dialog.
        bundle.putString("isDetail", model.rfq_url)
        openActivityWithBundle(WebViewActivity::class.java, bundle)

        isBid = model.businessid!!
        isGid = model.goodsid!!
        getAddHistory()
    }

    /**
     * กดเลือกข้อมูลใน Catalog
     */
    override fun onClickAskDetail(model: CatalogRe) {
        val bundle = Bundle()
        bundle.putString("isTitleText", getString(R.string.ask_details))
        bundle.putString(
            "CompanyName",
            getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString())
        )
        // The card's goodsid is passed to AskDetailActivity under the EmpID key.
        bundle.putString("EmpID", model.goodsid)
        openActivityWithBundle(AskDetailActivity::class.java, bundle)

        isBid = model.businessid!!
        isGid = model.goodsid!!
        getAddHistory()
    }

    /**
     * กดเลือกข้อมูลใน Catalog
     */
    override fun onClickNavigate(model: CatalogRe) {
        // With no stored latitude the distance shown is "-".
        if (isLat == "") {
            distanceText = "-"
        } else {
            val startPoint = Location("locationA")
            startPoint.latitude = isLat.toDouble()
            startPoint.longitude = isLon.toDouble()

            // A card without location makes the !! throw inside this try, and the catch sets the
            // distance to "-".
            try {
                val endPoint = Location("locationA")
                endPoint.latitude = model.location?.lat!!
                endPoint.longitude = model.location?.lon!!

                val distance = startPoint.distanceTo(endPoint)
                // distanceTo returns metres, so dividing by 1000 gives kilometres. For example,
                // 2345.6 m becomes "2.3". The format uses the default locale, so the decimal
                // separator can vary.
                distanceText = String.format("%.1f", (distance / 1000))
            } catch (e: Exception) {
                distanceText = "-"
            }
        }

        val bundle = Bundle()
        bundle.putString("Name", getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString()))
        bundle.putString("Address", getLanguageFromModel(model.addr?.en.toString(), model.addr?.th.toString()))
        bundle.putString("Soi", getLanguageFromModel(model.soi?.en.toString(), model.soi?.th.toString()))
        bundle.putString("Road", getLanguageFromModel(model.road?.th.toString(), model.road?.th.toString()))
        bundle.putString("SubDistrictName", getLanguageFromModel(model.subdistrictname?.en.toString(), model.subdistrictname?.th.toString()))
        bundle.putString("DistrictName", getLanguageFromModel(model.districtname?.en.toString(), model.districtname?.th.toString()))
        bundle.putString("CityName", getLanguageFromModel(model.cityname?.en.toString(), model.cityname?.th.toString()))
        bundle.putString("PostCode", model.postcode)
        bundle.putString("Marker", distanceText)
        bundle.putString("Phone", model.fax.toString())
        bundle.putString("Email", model.email.toString())
        // Coordinates are put only when present, so MapActivity finds no Latitude or Longitude key
        // for cards without a location.
        if (model.location?.lat != null) {
            bundle.putDouble("Latitude", model.location?.lat!!)
        }
        if (model.location?.lon != null) {
            bundle.putDouble("Longitude", model.location?.lon!!)
        }
        openActivityWithBundle(MapActivity::class.java, bundle)
    }

    /**
     * Get Recent
     */
    private fun getRecent() {
        // Turns on the refresh spinner so both pull-to-refresh and the first load show progress.
        // Any exception from the view is ignored.
        try { binding.swipeRefreshRecent.isRefreshing = true } catch (e: Exception) { }

        val jsonObject = JSONObject()
        jsonObject.put("uid", isUid)
        jsonObject.put("page", isPage)
        jsonObject.put("perpage", isPerPage)

        // The result comes back through this activity's onSuccessResult or onErrorResult with
        // APICode.RECENT as the apiCode.
        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url, APICode.RECENT, false, false)
    }


    /**
     * Add Favorite
     */
    private fun getAddFavorite() {
        val jsonObject = JSONObject()
        jsonObject.put("uid", isUid)
        jsonObject.put("prod", isProd)
        jsonObject.put("bid", isBid)
        jsonObject.put("gid", isGid)

        // Uses the isBid and isGid that onClickFavorite set just before this call.
        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url, APICode.FAVORITE_ADD, false, false)
    }

    /**
     * Add History
     */
    private fun getAddHistory() {
        val jsonObject = JSONObject()
        jsonObject.put("uid", isUid)
        jsonObject.put("prod", isProdAddHistory)
        jsonObject.put("bid", isBid)
        jsonObject.put("gid", isGid)

        // The stored uuid is sent as the session identifier with each history entry.
        jsonObject.put("session", isUuid)
        jsonObject.put("agent", isAgent)
        jsonObject.put("ip", isIp)

        RetrofitClient().newInstance().setNetworkCall(this, this, jsonObject, APICode.url, APICode.ADD_HISTORY, false, false)
    }


    override fun onSuccessResult(strJson: String, apiCode: String) {
        // The spinner is stopped for every reply, including favorite and history replies that
        // never started it.
        try { binding.swipeRefreshRecent.isRefreshing = false } catch (e: Exception) { }

        if (apiCode == APICode.RECENT) {
            val data = Gson().fromJson(strJson, CMRecent::class.java)
            // Any type other than Configs.success shows the server's mss text in an alert.
            when (data.type) {
                Configs.success -> {
                    setRecentAdapterList(data.data.catalog)
                }

                else -> {
                    showDialogAlert(false, data.mss)
                }
            }
        } else if (apiCode == APICode.FAVORITE_ADD) {
            val data = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
            when (data.type) {
                Configs.success -> {
                    // The add counts as done if either status or is_favorite is true, and the
                    // success dialog's dismiss callback does nothing.
                    if (data.data.status || data.data.is_favorite == true) {
                        showDialogAlertListener(false, getString(R.string.successfully_executed), object : OnDialogDismissListener {
                                override fun onDismiss() {

                                }
                            })
                    } else {
                        showDialogAlert(false, data.mss)
                    }
                }

                else -> {
                    showDialogAlert(false, data.mss)
                }
            }
        } else if (apiCode == APICode.ADD_HISTORY) {
            val data = Gson().fromJson(strJson, CMAddHistory::class.java)
            // A recorded history entry changes nothing on screen, so only a failure shows an
            // alert.
            when (data.type) {
                Configs.success -> {
                    data.data.status
                }

                else -> {
                    showDialogAlert(false, data.mss)
                }
            }
        }
    }

    /**
     * A failed call only stops the spinner. No message is shown and the current list stays as it
     * was.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try { binding.swipeRefreshRecent.isRefreshing = false } catch (e: Exception) { }
    }

}
