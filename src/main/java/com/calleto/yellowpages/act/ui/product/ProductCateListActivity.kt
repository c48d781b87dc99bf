/*
 * Shows a product catalogue filtered by category. On creation it reads the title and category name
 * from the launching bundle and reads user and location values from shared preferences. It then
 * requests the category list, which fills a spinner; picking an entry in the spinner starts a
 * product search. Every request goes through RetrofitClient with this activity as the listener,
 * and onSuccessResult branches on the API code to build the spinner, fill the list or report
 * favourite results. Card handlers open web, ask-detail or map screens and record history through
 * the shared isBid and isGid fields, which each handler sets just before the request that reads
 * them.
 */
package com.calleto.yellowpages.act.ui.product

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityProductCateListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.ProductCateListAdapter
import com.calleto.yellowpages.act.ui._adapter.SpinnerCateListAdapter
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMCategoryProductBusiness
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.CMProductSearch
import com.calleto.yellowpages.act.ui._model.CatalogPs
import com.calleto.yellowpages.act.ui._model.Category
import com.calleto.yellowpages.act.ui._model.Name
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

/**
 * Acts as both the network listener and the adapter's click listener, so one instance is passed to
 * RetrofitClient and to ProductCateListAdapter.
 */
class ProductCateListActivity : BaseActivity(), ServiceResponseListener, ProductCateListAdapter.OnClickCardListener {

    private lateinit var binding: ActivityProductCateListBinding
    /**
     * Compared in onClickFavorite against "Member", "google" and "facebook" to decide whether a
     * favourite may be added.
     */
    private var isUserType: String = ""
    private var isFromMenu: String = ""
    private var isSearch: String = ""
    private var isName: String = ""
    /**
     * Never changed here, so every search asks for page 1 and a new result set replaces the old
     * list.
     */
    private var isPage: Int = 1
    private var isPerPage: String = ""
    private var isUid: String = ""
    /**
     * The spinner reports its initial placeholder selection once. This flag lets that first
     * callback keep the category name that came from the bundle.
     */
    private var isFirstSpinner: Boolean = true
    /**
     * Sent as "prod" in favourite requests, while isProdAddHistory is sent as "prod" in history
     * requests.
     */
    private var isProd: String = "catalog"
    /**
     * isBid and isGid are shared by every click handler and are read by getAddFavorite and
     * getAddHistory, so they must be assigned before those calls.
     */
    private var isBid: String = ""
    private var isGid: String = ""
    private var isUuid: String = ""
    private var isProdAddHistory: String = "mobile"
    /**
     * isAgent and isIp are never assigned in this class, so history requests send their initial
     * values.
     */
    private var isAgent: String = ""
    private var isIp: String = ""
    /**
     * An empty isLat is treated in onClickNavigate as having no stored position.
     */
    private var isLat: String = ""
    private var isLon: String = ""
    private var distanceText: String = ""
    /**
     * Assigned only after the first successful product search, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ProductCateListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductCateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)
        getBundle()
    }

    private fun getBundle() {
        // When getBundleFromIntent yields null, the whole block is skipped, so neither the
        // listeners nor the category request are set up.
        getBundleFromIntent(this)?.let { bundle ->
            bundle.getString("isTitleText")?.let {
                binding.tvHeadTitleProduct.text = it
                if (it.length >= 20) {
                    // Shrink long titles; the dimension is converted back to dp-based text size
                    binding.tvHeadTitleProduct.textSize = resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density
                }
            }
            bundle.getString("isFromMenu")?.let { isFromMenu = it }
            bundle.getString("isName")?.let { isName = it }
            // Preferences are read before setView because the requests it starts send isUid and
            // isPerPage.
            isUserType = getSharePreSystem(this, "IsUserType", "")
            isPerPage = getSharePreSystem(this, "PRODUCTS_PER_PAGE", "")
            isUid = getSharePreUser(this, "uid", "")
            isUuid = getSharePreUser(this, "uuid", "")
            isLat = getSharePreSystem(this, "Lat", "")
            isLon = getSharePreSystem(this, "Lon", "")
            setView()
            setClick()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener { onBackPressed() }
        binding.include.btnHeadCancel.setOnClickListener { onBackPressed() }
        binding.include.autoSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.include.autoSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(et: Editable) {
                // Typing filters the already loaded rows locally through the adapter's filter. It
                // does not contact the server.
                isSearch = binding.include.autoSearch.text.toString().trim()
                try {
                    // Wrapped in try because text can change before any search has created the
                    // adapter.
                    adapter.filter.filter(isSearch)
                } catch (e: Exception) {
                }
            }
        })
        // The keyboard's search action starts a server search with the trimmed text. The keyboard
        // is hidden only when there is text, but the search runs even when the text is empty.
        binding.include.autoSearch.setOnEditorActionListener { _, actionId, _ ->
            val pressed = when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (binding.include.autoSearch.getTextToTrim().isNotEmpty()) {
                        hideKeyboard(this)
                    }
                    isSearch = binding.include.autoSearch.text.toString().trim()
                    getProduct()
                    true
                }
                else -> {
                    // Returning false for other actions leaves them to the default editor
                    // handling.
                    false
                }
            }
            pressed
        }
        // Pull-to-refresh repeats the search with the current text and category name.
        binding.swipeRefreshProductList.setOnRefreshListener {
            getProduct()
        }
    }

    //#region 📌 Activity
    private fun setView() {
        binding.blockSpinnerProduct.setViewVisible(true)
        // The category response builds the spinner, and the spinner's first selection triggers the
        // first product search. The list therefore appears only after two round trips.
        getProductCateList()
    }
    //#endregion

    //#region 📌 ProductCateList : Spinner
    private fun setSpinnerList(spinnerModel: ArrayList<Category>) {
        // Adds a placeholder with id "0" at index 0 of the received list, which shifts every
        // category down by one position.
        spinnerModel.add(0, Category("0", "", Name("Please Choose", "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e25\u0e37\u0e2d\u0e01")))
        val adapter = SpinnerCateListAdapter(this@ProductCateListActivity, spinnerModel)
        binding.spinnerProduct.adapter = adapter
        binding.spinnerProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val isTitle = getLanguageFromModel(spinnerModel[position].name.en, spinnerModel[position].name.th)
                // On later selections the chosen entry's label in the current language becomes
                // isName. For example, picking index 2 sends that category's label as cname.
                if (!isFirstSpinner) {
                    isName = isTitle
                }
                binding.tvSpinnerProduct.text = isName
                getProduct()
                // Cleared only after the first search, so that search uses the name from the
                // bundle.
                isFirstSpinner = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    //#endregion

    //#region 📌 List Product : Adapter
    private fun setProductAdapterList(model: List<CatalogPs>) {
        // A fresh adapter is created on every result and attached again, so earlier rows and any
        // active local filter are dropped.
        adapter = ProductCateListAdapter(this).apply {
            binding.rvListProduct.layoutManager = LinearLayoutManager(this@ProductCateListActivity)
            binding.rvListProduct.adapter = this
            setOnClickCardListener(this@ProductCateListActivity)
            setItem(model)
        }
    }
    //#endregion

    //#region 📌 List Product : Event Click (Card, Favorite, Request Price, Ask Detail, Navigate)
    override fun onClickCard(model: CatalogPs) {
        val bundle = Bundle()
        // A landing page is preferred; rfq_url is used only when landingpage is null.
        if (model.landingpage == null) {
            val humanNameTh = model.humanname?.th.toString()
            bundle.putString("isTitleText", getLanguageFromModel(humanNameTh, model.humanname?.th.toString()))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.rfq_url)
        } else {
            val humanNameTh = model.humanname?.th.toString()
            bundle.putString("isTitleText", getLanguageFromModel(humanNameTh, model.humanname?.th.toString()))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        // When both links are null, a no-results dialog is shown and neither history nor
        // navigation happens.
        if (model.landingpage == null && model.rfq_url == null) {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                }
            }, getString(R.string.no_results_found))
        } else {
            // Set before getAddHistory because that request reads these fields.
            isBid = model.businessid
            isGid = model.goodsid
            getAddHistory()
            openActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    override fun onClickFavorite(model: CatalogPs) {
        // Only these three user types may add favourites. Any other type gets a dialog whose
        // confirm callback calls openActivityFinish with LoginActivity.
        if (isUserType == "Member" || isUserType == "google" || isUserType == "facebook") {
            isBid = model.businessid
            isGid = model.goodsid
            getAddFavorite()
        } else {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }, getString(R.string.please_log_in))
        }
        // History is recorded after both branches, whether or not the favourite request was sent.
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    /**
     * Opens rfq_url in the web view and then records a history entry for the tapped business and
     * goods ids.
     */
    override fun onClickRequestPrice(model: CatalogPs) {
        val bundle = Bundle()
        val humanNameTh = model.humanname?.th.toString()
        bundle.putString("isTitleText", getLanguageFromModel(humanNameTh, model.humanname?.th.toString()))
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.rfq_url)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    override fun onClickAskDetail(model: CatalogPs) {
        val bundle = Bundle()
        bundle.putString("isTitleText", getString(R.string.ask_details))
        val humanNameTh = model.humanname?.th.toString()
        bundle.putString("CompanyName", getLanguageFromModel(humanNameTh, model.humanname?.th.toString()))
        // The goods id is passed under the key EmpID.
        bundle.putString("EmpID", model.goodsid)
        openActivityWithBundle(AskDetailActivity::class.java, bundle)
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    override fun onClickNavigate(model: CatalogPs) {
        // With no stored latitude the distance shown is "-". Otherwise it is computed from the
        // stored position to the item's location.
        if (isLat == "") {
            distanceText = "-"
        } else {
            val startPoint = Location("locationA")
            startPoint.latitude = isLat.toDouble()
            startPoint.longitude = isLon.toDouble()
            try {
                model.location?.lat
                // distanceTo returns metres, so 12345 m becomes 12.345 and is formatted as "12.3"
                // using the default locale.
                val endPoint = Location("locationA")
                // When location or lat is null, the !! throws inside the try and the distance
                // falls back to "-".
                endPoint.latitude = model.location?.lat!!.toDouble()
                endPoint.longitude = model.location?.lon!!.toDouble()
                // Distance in kilometres with one decimal
                distanceText = "%.1f".format((startPoint.distanceTo(endPoint) / 1000)).toString()
            } catch (e: Exception) {
                distanceText = "-"
            }
        }
        val bundle = Bundle()
        val ps_humanNameTh = model.humanname?.th.toString()
        val ps_addrNameEn = model.addr?.en.toString()
        val ps_soiNameEn = model.soi?.en.toString()
        val ps_roadNameTh = model.road?.th.toString()
        val ps_subdistrictNameEn = model.subdistrictname?.en.toString()
        val ps_districtNameEn = model.districtname?.en.toString()
        val ps_cityNameEn = model.cityname?.en.toString()
        // Each address part passes two language variants to getLanguageFromModel and stores the
        // result as a string for MapActivity.
        bundle.putString("Name", getLanguageFromModel(ps_humanNameTh, model.humanname?.th.toString()))
        bundle.putString("Address", getLanguageFromModel(ps_addrNameEn, model.addr?.th.toString()))
        bundle.putString("Soi", getLanguageFromModel(ps_soiNameEn, model.soi?.th.toString()))
        bundle.putString("Road", getLanguageFromModel(ps_roadNameTh, model.road?.th.toString()))
        bundle.putString("SubDistrictName", getLanguageFromModel(ps_subdistrictNameEn, model.subdistrictname?.th.toString()))
        bundle.putString("DistrictName", getLanguageFromModel(ps_districtNameEn, model.districtname?.th.toString()))
        bundle.putString("CityName", getLanguageFromModel(ps_cityNameEn, model.cityname?.th.toString()))
        bundle.putString("PostCode", model.postcode)
        bundle.putString("Marker", distanceText)
        bundle.putString("Phone", model.fax.toString())
        bundle.putString("Email", model.email.toString())
        // Latitude and Longitude are put only when present, so the keys are absent when the item
        // has no location.
        model.location?.lat?.let { bundle.putDouble("Latitude", it.toDouble()) }
        model.location?.lon?.let { bundle.putDouble("Longitude", it.toDouble()) }
        openActivityWithBundle(MapActivity::class.java, bundle)
    }
    //#endregion

    //#region 📌 Call API : CATEGORY_PRODUCT_BUSINESS
    private fun getProductCateList() {
        // The category request sends an empty JSON body.
        val params = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(this@ProductCateListActivity, this@ProductCateListActivity, params, APICode.url, APICode.CATEGORY_PRODUCT_BUSINESS, false, false)
    }
    //#endregion

    //#region 📌 Call API : SEARCH (Product)
    private fun getProduct() {
        try {
            // The refresh indicator stays on until onSuccessResult or onErrorResult turns it off.
            binding.swipeRefreshProductList.isRefreshing = true
        } catch (e: Exception) {
        }
        // The "All" label, either the literal All or the escaped label, is replaced by an empty
        // cname. isName keeps this empty value for later searches.
        if (isName == "\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14" || isName == "All") {
            isName = ""
        }
        val params = JSONObject()
        // "what" carries the text query and "cname" the category label. perpage is the string read
        // from preferences.
        params.put("what", isSearch)
        params.put("page", isPage)
        params.put("perpage", isPerPage)
        params.put("cname", isName)
        params.put("uid", isUid)
        RetrofitClient().newInstance().setNetworkCall(this@ProductCateListActivity, this@ProductCateListActivity, params, APICode.url, APICode.PRODUCT_SEARCH, false, false)
    }
    //#endregion

    //#region 📌 Call API : FAVORITE_ADD
    private fun getAddFavorite() {
        val params = JSONObject()
        params.put("uid", isUid)
        // Favourites are sent with prod "catalog" together with the ids set by onClickFavorite.
        params.put("prod", isProd)
        params.put("bid", isBid)
        params.put("gid", isGid)
        RetrofitClient().newInstance().setNetworkCall(this@ProductCateListActivity, this@ProductCateListActivity, params, APICode.url, APICode.FAVORITE_ADD, false, false)
    }
    //#endregion

    //#region 📌 Call API : ADD_HISTORY
    private fun getAddHistory() {
        val params = JSONObject()
        params.put("uid", isUid)
        params.put("prod", isProdAddHistory)
        params.put("bid", isBid)
        params.put("gid", isGid)
        // The session is the uuid read from user preferences.
        params.put("session", isUuid)
        params.put("agent", isAgent)
        params.put("ip", isIp)
        RetrofitClient().newInstance().setNetworkCall(this@ProductCateListActivity, this@ProductCateListActivity, params, APICode.url, APICode.ADD_HISTORY, false, false)
    }
    //#endregion

    //#region 📌 ServiceResponseListener (success, error, API)
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // Every response, whatever its API code, turns off the refresh indicator.
            binding.swipeRefreshProductList.isRefreshing = false
        } catch (e: Exception) {
        }
        // Parsing for all codes sits in one try, so malformed JSON or a missing field is dropped
        // with no dialog.
        try {
            if (apiCode == APICode.PRODUCT_SEARCH) {
                val result = Gson().fromJson(strJson, CMProductSearch::class.java)
                // Any type other than Configs.success shows the server's mss text.
                if (result.type == Configs.success) {
                    // The returned catalog rebuilds the list through setProductAdapterList.
                    result.data.let { data ->
                        data.catalog.let { catalog -> setProductAdapterList(catalog) }
                    }
                } else {
                    showDialogAlert(false, result.mss)
                }
            }
            if (apiCode == APICode.CATEGORY_PRODUCT_BUSINESS) {
                val result = Gson().fromJson(strJson, CMCategoryProductBusiness::class.java)
                if (result.type == Configs.success) {
                    // Building the spinner here leads, through its selection callback, to the
                    // first product search.
                    result.data.let { data -> setSpinnerList(data.category) }
                } else {
                    showDialogAlert(false, result.mss)
                }
            }
            if (apiCode == APICode.FAVORITE_ADD) {
                val result = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
                if (result.type == Configs.success) {
                    result.data.let { data ->
                        if (data.status || data.is_favorite) {
                            showDialogAlertListener(false, getString(R.string.successfully_executed), object : OnDialogDismissListener {
                                override fun onDismiss() {
                                }
                            })
                        } else {
                            showDialogAlert(false, result.mss)
                        }
                    }
                } else {
                    showDialogAlert(false, result.mss)
                }
            }
            if (apiCode == APICode.ADD_HISTORY) {
                val result = Gson().fromJson(strJson, CMAddHistory::class.java)
                if (result.type == Configs.success) {
                    result.data.apply {
                        if (status) {
                        } else {
                        }
                    }
                } else {
                    // A history response with a non-success type shows its mss on this screen.
                    showDialogAlert(false, result.mss)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Errors only stop the refresh indicator; the list keeps its previous rows and no message is
     * shown.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefreshProductList.isRefreshing = false
        } catch (e: Exception) {
        }
    }
    //#endregion

}
