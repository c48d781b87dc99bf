/*
 * Shows a server-provided list of catalog entries and turns taps on each card into a web page, a
 * question form, a map, a favorite request or a login prompt. On create, the intent bundle
 * supplies the header title and menu source, shared preferences supply the user type, page size,
 * user ids and stored coordinates, and the first fetch starts; pull-to-refresh repeats that fetch.
 * The list, favorite and history requests all go through the same network client with this
 * activity as listener, and onSuccessResult branches on the API code to decode the matching
 * response model. Card handlers write the business and goods ids into shared fields before calling
 * getAddHistory or getAddFavorite, because those methods read the fields when building the
 * request.
 */
package com.calleto.yellowpages.act.ui.product

import android.location.Location
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityProductListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.ProductListAdapter
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.CMRecentVisitorsBanner
import com.calleto.yellowpages.act.ui._model.Catalog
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

class ProductListActivity : BaseActivity(), ServiceResponseListener,
                            ProductListAdapter.OnClickCardListener {

    private lateinit var binding: ActivityProductListBinding

    //Store User
    private var isUserType          = ""

    //BundleGet
    private var isFromMenu          = ""

    //Loadmore
    private var isPage              = 1
    /**
     * Page size read from shared preferences as a string and sent unchanged as "perpage"; isPage
     * is never changed in this class, so every fetch asks for page 1.
     */
    private var isPerPage           = ""

    //ApiAction
    private var isUid               = ""
    private var isUuid              = ""
    /**
     * Product tag sent as "prod" with favorite requests, while history requests send
     * isProdAddHistory instead.
     */
    private var isProd              = "catalog"
    /**
     * Set from the tapped card just before each favorite or history request; a null id becomes an
     * empty string.
     */
    private var isBid               = ""
    private var isGid               = ""
    private var isProdAddHistory    = "mobile"
    /**
     * Never assigned in this class, so history requests send empty "agent" and "ip" values.
     */
    private var isAgent             = ""
    private var isIp                = ""

    /**
     * Stored coordinates kept as strings; an empty latitude means no known position, and
     * onClickNavigate then shows "-" instead of a distance.
     */
    private var isLat               = ""
    private var isLon               = ""
    /**
     * Last computed distance in kilometres with one decimal, or "-", passed to the map screen
     * under "Marker".
     */
    private var distanceText              = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any handler runs, since every view is reached through this
        // lateinit field.
        binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)

        getBundle()
        setClick()
    }

    /**
     * With no bundle in the intent, no preferences are read and no fetch starts; a later
     * pull-to-refresh then sends an empty page size and uid.
     */
    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
           bundle.getString("isTitleText")?.let {
               binding.include.tvHeadTitle.text = it
               // Titles of 20 or more characters are shrunk: getDimension returns pixels, and
               // dividing by density turns them back into 18, which the textSize setter applies as
               // sp (at density 3, 54 px / 3 = 18).
               if (it.length >= 20) {
                   val titleTextSize18: Float = resources.getDimension(R.dimen.size18dp)
                   val finalTextSize = titleTextSize18 / resources.displayMetrics.density
                   binding.include.tvHeadTitle.textSize = finalTextSize
               }
           }
            bundle.getString("isFromMenu")?.let {
                isFromMenu = it
            }
            isUserType      = getSharePreSystem(this, "IsUserType", "")
            isPerPage       = getSharePreSystem(this, "PRODUCT_PER_PAGE", "")
            isUid           = getSharePreUser(this, "uid", "")
            isUuid          = getSharePreUser(this, "uuid", "")

            isLat           = getSharePreSystem(this, "Lat", "")
            isLon           = getSharePreSystem(this, "Lon", "")

            setView()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }
        binding.swipeRefreshProduct.setOnRefreshListener {
            getProduct()
        }
    }

    /**
     * Starts the first list fetch once the bundle and preference values are in place.
     */
    private fun setView() {
        if (isFromMenu == "MenuFavorite") {
            getProduct()
        } else {
            getProduct()
        }
    }

    /**
     * Each response builds a new layout manager and adapter, so a refresh replaces the whole list
     * instead of appending to it.
     */
    private fun setAdapterList(model: List<Catalog>) {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        val adapter = ProductListAdapter(this)
        binding.rvList.adapter = adapter

        adapter.setOnClickCardListener(this)
        adapter.setItem(model)

    }

    override fun onClickCard(model: Catalog) {
        val bundle = Bundle()
        // The landing page is preferred, and rfq_url is used only when landingpage is null.
        if (model.landingpage == null) {
            bundle.putString("isTitleText", getLanguageFromModel(model.humanname.th, model.humanname.th))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.rfq_url)
        } else {
            bundle.putString("isTitleText", getLanguageFromModel(model.humanname.th, model.humanname.th))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        // When both links are null, the confirm dialog does nothing, and no history is recorded or
        // page opened.
        if (model.landingpage == null && model.rfq_url == null) {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() { }
            }, getString(R.string.no_results_found))
        } else {
            // The ids must be stored before getAddHistory, which reads them from these fields.
            isBid = model.businessid ?: ""
            isGid = model.goodsid ?: ""
            getAddHistory()

            openActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    override fun onClickFavorite(model: Catalog) {
        // Only the Member, google and facebook user types may add favorites; any other type gets a
        // prompt whose confirm opens LoginActivity through openActivityFinish.
        if (isUserType != "Member" && isUserType != "google" && isUserType != "facebook") {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }, getString(R.string.please_log_in))
        } else {
            isBid = model.businessid ?: ""
            isGid = model.goodsid ?: ""
            getAddFavorite()
        }

        // History is recorded after either branch, so it is sent whether or not the user is logged
        // in.
        isBid = model.businessid ?: ""
        isGid = model.goodsid ?: ""
        getAddHistory()
    }

    /**
     * Opens the card's RFQ URL as a web link, then records a history entry for the card.
     */
    override fun onClickRequestPrice(model: Catalog) {
        val bundle = Bundle()
        bundle.putString("isTitleText", getLanguageFromModel(model.humanname.th, model.humanname.th))
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.rfq_url)

        openActivityWithBundle(WebViewActivity::class.java, bundle)

        isBid = model.businessid ?: ""
        isGid = model.goodsid ?: ""
        getAddHistory()
    }

    override fun onClickAskDetail(model: Catalog) {
        val bundle = Bundle()
        bundle.putString("isTitleText", getString(R.string.ask_details))
        // If custname is null, calling toString on the null result yields the text "null".
        bundle.putString("CompanyName", getLanguageFromModel(model.custname?.th.toString(), model.custname?.th.toString()))
        bundle.putString("EmpID", model.goodsid)
        openActivityWithBundle(AskDetailActivity::class.java, bundle)

        isBid = model.businessid ?: ""
        isGid = model.goodsid ?: ""
        getAddHistory()
    }

    override fun onClickNavigate(model: Catalog) {
        // Only the latitude is checked for emptiness before both stored strings are parsed as
        // doubles.
        if (isLat == "") {
            distanceText = "-"
        } else {
            val locationA = Location("locationA")
            locationA.latitude = isLat.toDouble()
            locationA.longitude = isLon.toDouble()
            // A card without a location fails on the !! assertions, and the catch then sets the
            // distance to "-".
            try {
                val latitude = model.location?.lat
                val locationB = Location("locationA")
                locationB.latitude = model.location?.lat!!
                locationB.longitude = model.location!!.lon!!
                val distance: Float = locationA.distanceTo(locationB)
                // distanceTo returns metres, so 2345.6 m / 1000 = 2.3456 formats as "2.3";
                // String.format uses the default locale, which may print a comma.
                distanceText = (String.format("%.1f", distance / 1000))
            } catch (e: Exception) {
                distanceText = "-"
            }
        }

        val bundle = Bundle()
        bundle.putString("Name", getLanguageFromModel(model.humanname.th, model.humanname.th))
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
        // The coordinate keys are added only when present, so MapActivity receives no latitude or
        // longitude for a card without a location.
        model.location?.lat?.let {
            bundle.putDouble("Latitude", it)
        }
        model.location?.lon?.let {
            bundle.putDouble("Longitude", it)
        }
        openActivityWithBundle(MapActivity::class.java, bundle)
    }

    private fun getProduct() {
        // The indicator is set before the request, so pull-to-refresh and the first load both show
        // it until a result arrives.
        try { binding.swipeRefreshProduct.isRefreshing = true
        } catch (e: Exception) { }
        val objData = JSONObject()
        objData.put("page", isPage)
        objData.put("perpage", isPerPage)
        objData.put("uid", isUid)

        // The list comes from the RECENT_VISITORS_BANNER endpoint, and its response is decoded as
        // CMRecentVisitorsBanner in onSuccessResult.
        RetrofitClient().newInstance().setNetworkCall(this, this@ProductListActivity,
            objData, APICode.url, APICode.RECENT_VISITORS_BANNER, false, false)
    }

    private fun getAddFavorite() {
        val objData = JSONObject()
        objData.put("uid", isUid)
        objData.put("prod", isProd)
        objData.put("bid", isBid)
        objData.put("gid", isGid)

        RetrofitClient().newInstance().setNetworkCall(this, this@ProductListActivity,
            objData, APICode.url, APICode.FAVORITE_ADD, false, false)
    }

    private fun getAddHistory() {
        val objData = JSONObject()
        objData.put("uid", isUid)
        objData.put("prod", isProdAddHistory)
        objData.put("bid", isBid)
        objData.put("gid", isGid)
        objData.put("session", isUuid)
        objData.put("agent", isAgent)
        objData.put("ip", isIp)

        RetrofitClient().newInstance().setNetworkCall(this, this@ProductListActivity,
            objData, APICode.url, APICode.ADD_HISTORY, false, false)
    }

    /**
     * Every successful response stops the refresh indicator, including favorite and history
     * replies, before the branch matching apiCode decodes its model.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try { binding.swipeRefreshProduct.isRefreshing = false
        } catch (e: Exception) { }
        if (apiCode == APICode.RECENT_VISITORS_BANNER) {
            val model = Gson().fromJson(strJson, CMRecentVisitorsBanner::class.java)
            if (model.type == Configs.success) {
                setAdapterList(model.data.catalog)
            } else {
                showDialogAlert(false, model.mss)
            }
        } else if (apiCode == APICode.FAVORITE_ADD) {
            val model = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
            if (model.type == Configs.success) {
                // Either status or is_favorite being true counts as success and shows the
                // confirmation dialog.
                if (model.data.status || model.data.is_favorite) {
                    showDialogAlertListener(false, getString(R.string.successfully_executed), object : OnDialogDismissListener {
                        override fun onDismiss() { }
                    })
                } else {
                    showDialogAlert(false, model.mss)
                }
            } else {
                showDialogAlert(false, model.mss)
            }
        } else if (apiCode == APICode.ADD_HISTORY) {
            val model = Gson().fromJson(strJson, CMAddHistory::class.java)
            if (model.type == Configs.success) {
                // A successful history reply shows nothing to the user.
                model.data.status
            } else {
                showDialogAlert(false, model.mss)
            }
        }
    }

    /**
     * Errors only stop the refresh indicator: no message is shown, and the current list stays as
     * it was.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try { binding.swipeRefreshProduct.isRefreshing = false
        } catch (e: Exception) { }
    }
}
