/*
 * Shows a list of recently viewed businesses fetched from the server and turns taps on each card
 * into a web page, a favourite request or a map screen. onCreate inflates the layout, then
 * getBundle copies the intent extras and stored preferences into string fields and calls setView,
 * which starts the first fetch; pull-to-refresh repeats it. Every request goes through
 * RetrofitClient with this activity as its listener, so all replies arrive in onSuccessResult or
 * onErrorResult, which branch on the APICode and stop the refresh spinner. The card handlers set
 * isBid just before getAddHistory or getAddFavorite read it into the request body.
 */
package com.calleto.yellowpages.act.ui.product

import android.location.Location
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityRecentBusinessBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.RecentBusinessAdapter
import com.calleto.yellowpages.act.ui._model.Busines
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.CMRecentBusiness
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.map.MapActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONObject

class RecentBusinessActivity : BaseActivity(), ServiceResponseListener,
    RecentBusinessAdapter.OnClickCardListener {

    private lateinit var binding: ActivityRecentBusinessBinding

    private var isUserType = ""
    private var isFromMenu = ""
    private var isUid = ""
    private var isPage = 1
    private var isPerPage = ""
    private var isPerPageMap = ""
    private var isProd = "business"
    private var isBid = ""
    private var isGid = ""
    private var isUuid = ""
    private var isProdAddHistory = "mobile"
    private var isAgent = ""
    private var isIp = ""
    private var isLat = ""
    private var isLon = ""
    private var distanceText = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        // Everything below runs only when the intent carries a bundle; without one, no preferences
        // are loaded and no list is ever requested.
        bundle?.let {

            val bTitleText = it.getString("isTitleText")
            bTitleText?.let { obj ->
                binding.include.tvHeadTitle.text = obj
                // getDimension returns pixels, and dividing by density turns that back into a dp
                // number that the textSize setter reads as sp. For example, 18dp on a density-2.0
                // screen is 36px, and 36 / 2 gives 18sp.
                if (obj.length >= 20) {
                    binding.include.tvHeadTitle.textSize =
                        resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density
                }
            }

            val bMenu = it.getString("isFromMenu")
            bMenu?.let { obj ->
                isFromMenu = obj
            }

            // These preference values stay as strings: the page sizes go into request bodies
            // unchanged, and Lat/Lon are parsed only when a card's navigate button is tapped.
            isUserType = this.getSharePreSystem("IsUserType", "")
            isPerPage = this.getSharePreSystem("RECENT_BUSINESS_PER_PAGE", "")
            isPerPageMap = this.getSharePreSystem("ON_MAP_PER_PAGE", "")
            isUid = this.getSharePreUser("uid", "")
            isUuid = this.getSharePreUser("uuid", "")

            isLat = this.getSharePreSystem("Lat", "")
            isLon = this.getSharePreSystem("Lon", "")

            setView()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        // A refresh sends the same request again with the same isPage, which nothing in this class
        // changes from 1.
        binding.swipeRefreshBusiness.setOnRefreshListener {
            getRecentBusiness()
        }
    }

    private fun setView() {
        if (isFromMenu == "MenuFavorite") {
            getRecentBusiness()
        } else {
            getRecentBusiness()
        }
    }

    private fun setRecentBusinessAdapterList(businesList: List<Busines>) {
        // Each successful list response builds a new layout manager and adapter, so the previous
        // rows are replaced rather than appended to.
        binding.rvListRecentBusiness.layoutManager = LinearLayoutManager(this)
        val adapter = RecentBusinessAdapter(this)
        binding.rvListRecentBusiness.adapter = adapter
        adapter.setOnClickCardRecentBusiness(this)
        adapter.setItem(businesList)
    }

    override fun onClickCard(model: Busines) {
        val bundle = Bundle()

        // Both branches put the same title and type; only isDetail differs, taking landingpage
        // when there is one and website otherwise.
        if (model.landingpage == null) {
            bundle.putString(
                "isTitleText",
                getLanguageFromModel(
                    model.custname?.en.toString(),
                    model.custname?.th.toString()
                )
            )
            bundle.putString("isFromType", "TypeWebLink") //TypeWebLink
            bundle.putString("isDetail", model.website)

        } else {
            bundle.putString(
                "isTitleText",
                getLanguageFromModel(
                    model.custname?.en.toString(),
                    model.custname?.th.toString()
                )
            )
            bundle.putString("isFromType", "TypeWebLink") //TypeWebLink
            bundle.putString("isDetail", model.landingpage)
        }

        // When neither link exists, only a dialog is shown; the bundle is discarded and no history
        // is recorded.
        if (model.landingpage == null && model.website == null) {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                }
            }, getString(R.string.no_results_found))
        } else {
            //setAddHistory
            this.isBid = model.businessid
            // History is requested before the web view opens, using the isBid just set from this
            // card.
            getAddHistory()
            openActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    override fun onClickFavorite(model: Busines) {
        // These three user types count as signed in; any other value shows a confirm dialog whose
        // onSuccess opens LoginActivity through openActivityFinish.
        if (isUserType == "Member" || isUserType == "google" || isUserType == "facebook") {
            this.isBid = model.businessid
            getAddFavorite()
        } else {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }, getString(R.string.please_log_in))
        }

        // History is recorded on every favourite tap, signed in or not. This runs after the
        // favourite request has been issued, and both requests read the same isBid.
        this.isBid = model.businessid
        getAddHistory()
    }

    override fun onClickNavigate(model: Busines) {
        // With no stored latitude, the distance shown on the map screen is "-".
        if (isLat == "") {
            distanceText = "-"
        } else {
            val coordinateA = Location("locationA")
            coordinateA.latitude = isLat.toDouble()
            coordinateA.longitude = isLon.toDouble()

            try {
                model.location?.lat
                val coordinateB = Location("locationA")
                // The !! operators throw when the location or either coordinate is null; the catch
                // turns that into "-".
                coordinateB.latitude = model.location!!.lat!!
                coordinateB.longitude = model.location!!.lon!!
                // distanceTo returns metres, so dividing by 1000 gives kilometres with one
                // decimal: 2345.6 m becomes "2.3".
                val distance = coordinateA.distanceTo(coordinateB)
                distanceText = "%.1f".format(distance / 1000)
            } catch (_: Exception) {
                distanceText = "-"
            }
        }

        val bundle = Bundle()

        // Each localised field passes its en and th text to getLanguageFromModel. Because toString
        // is called on nullable values, a missing part arrives as the text "null".
        bundle.putString(
            "Name",
            getLanguageFromModel(
                model.humanname.th,
                model.humanname.th
            )
        )

        bundle.putString(
            "Address",
            getLanguageFromModel(
                model.addr?.en.toString(),
                model.addr?.th.toString()
            )
        )

        bundle.putString(
            "Soi",
            getLanguageFromModel(
                model.soi?.en.toString(),
                model.soi?.th.toString()
            )
        )

        bundle.putString(
            "Road",
            getLanguageFromModel(
                model.road?.en.toString(),
                model.road?.th.toString()
            )
        )

        bundle.putString(
            "SubDistrictName",
            getLanguageFromModel(
                model.subdistrictname?.en.toString(),
                model.subdistrictname?.th.toString()
            )
        )

        bundle.putString(
            "DistrictName",
            getLanguageFromModel(
                model.districtname?.en.toString(),
                model.districtname?.th.toString()
            )
        )

        bundle.putString(
            "CityName",
            getLanguageFromModel(
                model.cityname?.en.toString(),
                model.cityname?.th.toString()
            )
        )

        bundle.putString("PostCode", model.postcode)
        distanceText?.let { bundle.putString("Marker", distanceText) }
        bundle.putString("Phone", model.fax.toString())
        bundle.putString("Email", model.email.toString())
        // Coordinates are added only when present, so MapActivity can receive a bundle with no
        // Latitude or Longitude.
        model.location?.lat?.let { bundle.putDouble("Latitude", it) }
        model.location?.lon?.let { bundle.putDouble("Longitude", it) }
        // The map screen gets its own page size, ON_MAP_PER_PAGE, not the one used for this list.
        bundle.putString("PerPage", isPerPageMap)
        openActivityWithBundle(MapActivity::class.java, bundle)
    }

    //RecentBusiness
    private fun getRecentBusiness() {
        // The spinner is started inside a try whose catch ignores every exception.
        try {
            binding.swipeRefreshBusiness.isRefreshing = true
        } catch (_: Exception) {
        }

        // The request body carries the user id, the page number and the page size; perpage is sent
        // as the stored string.
        val jsonObject = JSONObject()
        jsonObject.put("uid", this.isUid)
        jsonObject.put("page", this.isPage)
        jsonObject.put("perpage", this.isPerPage)

        RetrofitClient().newInstance()
            .setNetworkCall(
                this, this, jsonObject,
                APICode.url, APICode.RECENT_BUSINESS, false, false
            )
    }

    //AddFavorite
    private fun getAddFavorite() {
        val jsonObject = JSONObject()
        jsonObject.put("uid", this.isUid)
        // The favourite request sends prod "business", while history sends "mobile" from
        // isProdAddHistory.
        jsonObject.put("prod", this.isProd)
        jsonObject.put("bid", this.isBid)
        jsonObject.put("gid", this.isGid)
        RetrofitClient().newInstance()
            .setNetworkCall(
                this,
                this@RecentBusinessActivity,
                jsonObject,
                APICode.url,
                APICode.FAVORITE_ADD,
                false,
                false
            )
    }

    //AddHistory
    private fun getAddHistory() {
        val jsonObject = JSONObject()
        jsonObject.put("uid", this.isUid)
        jsonObject.put("prod", this.isProdAddHistory)
        jsonObject.put("bid", this.isBid)
        jsonObject.put("gid", this.isGid)
        // The session field carries the stored uuid preference.
        jsonObject.put("session", this.isUuid)
        jsonObject.put("agent", this.isAgent)
        jsonObject.put("ip", this.isIp)
        RetrofitClient().newInstance()
            .setNetworkCall(
                this,
                this,
                jsonObject,
                APICode.url,
                APICode.ADD_HISTORY,
                false,
                false
            )
    }

    //Callback================================================================================
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            binding.swipeRefreshBusiness.isRefreshing = false
        } catch (_: Exception) {
        }

        // Replies to all three requests arrive here, and apiCode decides how strJson is parsed.
        when (apiCode) {
            APICode.RECENT_BUSINESS -> {
                val recentBusiness = Gson().fromJson(strJson, CMRecentBusiness::class.java)
                // Only a type equal to Configs.success fills the list; otherwise the server's mss
                // text is shown in an alert.
                if (recentBusiness.type == Configs.success) {
                    setRecentBusinessAdapterList(recentBusiness.data.business)
                } else {
                    showDialogAlert(false, recentBusiness.mss)
                }
            }

            APICode.FAVORITE_ADD -> {
                val favoriteAdd = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
                if (favoriteAdd.type == Configs.success) {
                    // When status is false, is_favorite decides the result: false shows the server
                    // message, true shows the success dialog. When status is true, the success
                    // dialog is shown as well. Both success dialogs do nothing on dismiss.
                    if (!favoriteAdd.data.status) {
                        if (!favoriteAdd.data.is_favorite) {
                            showDialogAlert(false, favoriteAdd.mss)
                        } else {
                            showDialogAlertListener(
                                false,
                                getString(R.string.successfully_executed),
                                object : OnDialogDismissListener {
                                    override fun onDismiss() {}
                                })
                        }
                    } else {
                        showDialogAlertListener(
                            false,
                            getString(R.string.successfully_executed),
                            object : OnDialogDismissListener {
                                override fun onDismiss() {

                                }
                            })
                    }
                } else {
                    showDialogAlert(false, favoriteAdd.mss)
                }
            }

            APICode.ADD_HISTORY -> {
                val addHistory = Gson().fromJson(strJson, CMAddHistory::class.java)
                // A successful history reply changes nothing on screen; only a failure shows the
                // server message.
                if (addHistory.type == Configs.success) {
                    addHistory.data.status
                } else {
                    showDialogAlert(false, addHistory.mss)
                }
            }
        }
    }

    /**
     * A failed request of any kind only stops the spinner; no message is shown, and the list keeps
     * whatever it showed before.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefreshBusiness.isRefreshing = false
        } catch (_: Exception) {
        }
    }
}
