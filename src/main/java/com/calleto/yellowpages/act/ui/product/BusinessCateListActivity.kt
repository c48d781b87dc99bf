/*
 * Shows businesses in a product category, with a category spinner, text search, pull-to-refresh,
 * and card actions that open a web page, open a map or add a favorite. Setup runs from onCreate
 * through getBundle, which reads intent extras and preferences and then asks the server for the
 * category list. The category reply fills the spinner, each spinner selection runs a business
 * search, and the search reply rebuilds the list adapter. Every request passes this activity as
 * the listener, so all replies come back to onSuccessResult and are sorted by apiCode. The request
 * methods read shared fields such as isName, isWhat and isBid, so those fields must be set before
 * the call.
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
import com.calleto.yellowpages.act.databinding.ActivityBusinessCateListBinding
import com.calleto.yellowpages.act.service.APICode.ADD_HISTORY
import com.calleto.yellowpages.act.service.APICode.BUSINESS_SEARCH
import com.calleto.yellowpages.act.service.APICode.CATEGORY_PRODUCT_BUSINESS
import com.calleto.yellowpages.act.service.APICode.FAVORITE_ADD
import com.calleto.yellowpages.act.service.APICode.url
import com.calleto.yellowpages.act.ui._adapter.BusinessCateListAdapter
import com.calleto.yellowpages.act.ui._adapter.SpinnerCateListAdapter
import com.calleto.yellowpages.act.ui._model.BusinesBs
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMBusinessSearch
import com.calleto.yellowpages.act.ui._model.CMCategoryProductBusiness
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.Category
import com.calleto.yellowpages.act.ui._model.Name
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.map.MapActivity
import com.calleto.yellowpages.act.utils.Configs.Companion.success
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class BusinessCateListActivity: BaseActivity(), ServiceResponseListener, BusinessCateListAdapter.OnClickCardListener {
    private lateinit var binding: ActivityBusinessCateListBinding
    private lateinit var adapter: BusinessCateListAdapter

    private var isFromMenu = ""
    /**
     * Category name sent as "cname". It starts from the intent extra, is replaced by the spinner
     * choice after the first selection, and is cleared when it holds either "all" label.
     */
    private var isName = ""

    /**
     * Only "Member", "google" or "facebook" may add favorites; any other value, including the
     * empty default, gets the login prompt.
     */
    private var isUserType = ""

    /**
     * Trimmed search text, used both to filter the current adapter locally and as "what" in server
     * searches.
     */
    private var isWhat = ""
    /**
     * Nothing in this class changes this value, so every search asks for the first page.
     */
    private var isPage = 1
    private var isPerPage = ""
    private var isUid = ""
    /**
     * Business id of the last tapped card; it is set just before the favorite and history requests
     * because both read it from here.
     */
    private var isBid = ""
    /**
     * This field, isAgent and isIp are never assigned in this class, so their requests send empty
     * strings.
     */
    private var isGid = ""
    private var isUuid = ""
    private var isAgent = ""
    private var isIp = ""
    private var isProd = "business"

    /**
     * A Spinner reports a selection of position 0 once its adapter is set; this flag makes that
     * first callback keep the intent's isName instead of the placeholder label.
     */
    private var isFirstSpinner = true
    /**
     * Coordinates are stored as strings; an empty isLat means no saved location, and the distance
     * then shows as "-".
     */
    private var isLat = ""
    private var isLon = ""
    private var distanceText = ""
    private var isProdAddHistory = "mobile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCateListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)

        // All setup happens in getBundle, so without intent extras the screen loads no data.
        getBundle()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle!=null){
            bundle.getString("isTitleText")?.let {
                binding.tvHeadTitleBusiness.text = it
                // Titles of 20 or more characters use a smaller size. getDimension returns pixels
                // and the textSize setter takes sp, so the value is divided by density: 18dp at
                // density 2 gives 36px, and 36 / 2 gives 18.
                if (it.length >= 20) {
                    val sizeInSp = resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density
                    binding.tvHeadTitleBusiness.textSize = sizeInSp
                }
            }
            bundle.getString("isFromMenu")?.let {
                isFromMenu = it
            }
            bundle.getString("isName")?.let {
                isName = it
            }

            // Missing preferences fall back to empty strings, which are then sent as-is in the
            // request parameters.
            isUserType = getSharePreSystem(this, "IsUserType", "")
            isPerPage = getSharePreSystem(this, "BUSINESS_PER_PAGE", "")
            isUid = getSharePreUser(this, "uid", "")
            isUuid = getSharePreUser(this, "uuid", "")
            isLat = getSharePreSystem(this, "Lat", "")
            isLon = getSharePreSystem(this, "Lon", "")

            // The click handlers are attached only when a bundle exists, together with the first
            // data load.
            setView()
            setClick()
        }
    }

    private fun setClick() {
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        binding.include.btnHeadCancel.setOnClickListener {
            onBackPressed()
        }

        binding.include.autoSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH)

        binding.include.autoSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // The filter runs on every edit. The adapter is lateinit and is only created when the
            // first search reply arrives, so edits made earlier throw, and the exception is
            // ignored.
            override fun afterTextChanged(et: Editable?) {
                isWhat = binding.include.autoSearch.text.toString().trim()
                try {
                    adapter.filter.filter(isWhat)
                }catch (_:Exception){}
            }
        })

        // The search key always runs a server search, even with empty text; the keyboard is hidden
        // only when there is text.
        binding.include.autoSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getTextToTrim(binding.include.autoSearch).isNotEmpty()) {
                    hideKeyboard(this)
                }
                isWhat = binding.include.autoSearch.text.toString().trim()
                getBusiness()
                return@setOnEditorActionListener true
            }
            false
        }

        // A refresh repeats the search using the current isWhat and isName.
        binding.swipeRefreshBusinessList.setOnRefreshListener {
            getBusiness()
        }
    }

    private fun setView() {
        setViewVisible(binding.blockSpinnerBusiness, true)
        getProductCateList()
    }

    //spinner
    private fun setSpinnerList(spinnerModel: ArrayList<Category>) {
        // The placeholder is inserted at index 0 of the list passed in, so the server's categories
        // shift to positions 1 and up.
        val placeholder =
            Category("0","",Name("Please Choose","กรุณาเลือก"))
        spinnerModel.add(0, placeholder)

        val adapter = SpinnerCateListAdapter(this, spinnerModel)
        binding.spinnerBusiness.adapter = adapter

        binding.spinnerBusiness.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The label is picked for the current language from the English and Thai names of
                // the selected row.
                val data = getLanguageFromModel(spinnerModel[position].name.en.toString(), spinnerModel[position].name.th.toString())

                if (!isFirstSpinner){
                    isName = data
                }

                // The header shows isName, so on the first callback it shows the category from the
                // intent rather than the placeholder.
                binding.tvSpinnerBusiness.text = isName

                // Each selection runs a new server search with the current search text.
                getBusiness()

                isFirstSpinner = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * A new adapter is built for every search reply and replaces the old one, so the local text
     * filter starts clear until the next edit.
     */
    private fun setBusinessAdapterList(model: List<BusinesBs>) {
        adapter = BusinessCateListAdapter(this)
        binding.rvListBusiness.layoutManager = LinearLayoutManager(this)
        binding.rvListBusiness.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    /**
     * The landing page is preferred over the website as the WebView address. The title uses
     * humanname, with setTextEmptyAddDashh applied when it exists.
     */
    override fun onClickCard(model: BusinesBs) {
        val bundle = Bundle()

        if (model.landingpage == null){
            if(model.humanname==null) bundle.putString("isTitleText",getLanguageFromModel(model.humanname?.en.toString(), model.humanname?.th.toString()))
            else bundle.putString("isTitleText",setTextEmptyAddDashh(getLanguageFromModel(model.humanname!!.en.toString(), model.humanname!!.th.toString())))
            bundle.putString("isFromType","TypeWebLink")
            bundle.putString("isDetail",model.website)
        }else{
            if(model.humanname==null) bundle.putString("isTitleText",getLanguageFromModel(model.humanname?.en.toString(), model.humanname?.th.toString()))
            else bundle.putString("isTitleText",setTextEmptyAddDashh(getLanguageFromModel(model.humanname!!.en.toString(), model.humanname!!.th.toString())))
            bundle.putString("isFromType","TypeWebLink")
            bundle.putString("isDetail",model.landingpage)
        }

        // If neither link exists, only a dialog is shown and no history is recorded.
        if (model.landingpage==null && model.website==null) {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {}
            }, getString(R.string.no_results_found))
        }else{
            // The id must be set before getAddHistory, which reads isBid.
            isBid = model.businessid.toString()
            getAddHistory()

            openActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    /**
     * Guests get a dialog that leads to LoginActivity; logged-in users send a favorite request.
     */
    override fun onClickFavorite(model: BusinesBs) {
        if (!(isUserType == "Member" || isUserType == "google" || isUserType == "facebook")) {
            showDialogConfirm(object : OnCallBlackListener {
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }, getString(R.string.please_log_in))
        }else{
            isBid = model.businessid.toString()
            getAddFavorite()
        }

        // History is recorded on every favorite tap, including when the login dialog is shown.
        isBid = model.businessid.toString()
        getAddHistory()
    }

    override fun onClickNavigate(model: BusinesBs) {
        // The distance is in kilometres with one decimal: for points 2,345 m apart, 2345 / 1000 =
        // 2.345, which is formatted as "2.3".
        if (isLat==""){
            distanceText = "-"
        }else{
            val locationA = Location("locationA")
            locationA.latitude = isLat.toDouble()
            locationA.longitude = isLon.toDouble()

            // A missing business location fails the !! checks, and that exception, or a bad
            // number, sets the distance to "-".
            try {
                model.location?.lat
                val locationB = Location("locationA")
                locationB.latitude = (model.location?.lat)!!.toDouble()
                locationB.longitude = (model.location?.lon)!!.toDouble()

                val distance: Float = locationA.distanceTo(locationB)
                distanceText = String.format("%.1f", distance / 1000)
            }catch (e: Exception){
                distanceText = "-"
            }
        }

        // The keys of this bundle are read by MapActivity. "Marker" carries the distance text
        // computed above.
        val bundle = Bundle()
        if(model.custname==null) bundle.putString("Name",getLanguageFromModel(model.custname?.en.toString(), model.custname?.th.toString()))
        else bundle.putString("Name",setTextEmptyAddDashh(getLanguageFromModel(model.custname!!.en.toString(), model.custname!!.th.toString())))
        bundle.putString("Address",getLanguageFromModel(model.addr?.en.toString(), model.addr?.th.toString()))
        bundle.putString("Soi",getLanguageFromModel(model.soi?.en.toString(), model.soi?.th.toString()))
        bundle.putString("Road",getLanguageFromModel(model.road?.en.toString(), model.road?.th.toString()))
        bundle.putString("SubDistrictName",getLanguageFromModel(model.subdistrictname?.en.toString(), model.subdistrictname?.th.toString()))
        bundle.putString("DistrictName",getLanguageFromModel(model.districtname?.en.toString(), model.districtname?.th.toString()))
        bundle.putString("CityName",getLanguageFromModel(model.cityname?.en.toString(), model.cityname?.th.toString()))
        bundle.putString("PostCode",model.postcode)
        bundle.putString("Marker",distanceText)
        bundle.putString("Phone",model.fax.toString())
        bundle.putString("Email",model.email.toString())
        bundle.putString("isFromType","Business")

        // Missing coordinates are passed as empty strings rather than left out.
        if (model.location?.lat==null) bundle.putString("Latitude", "") else bundle.putString("Latitude", model.location!!.lat)
        if (model.location?.lon==null) bundle.putString("Longitude", "") else bundle.putString("Longitude", model.location!!.lon)

        openActivityWithBundle(MapActivity::class.java, bundle)
    }

    private fun getProductCateList() {
        val params = JSONObject()
        // The request has no parameters; its reply arrives in onSuccessResult under
        // CATEGORY_PRODUCT_BUSINESS.
        RetrofitClient().newInstance().setNetworkCall(this, this, params, url, CATEGORY_PRODUCT_BUSINESS, false, false)
    }

    private fun getBusiness() {
        try {
            binding.swipeRefreshBusinessList.isRefreshing = true
        }catch (_:Exception){}

        // Either "all" label becomes an empty cname. This changes isName itself, so later searches
        // also send it empty.
        if (isName=="ทั้งหมด" || isName=="All") isName = ""

        val params = JSONObject()
        params.put("what", isWhat)
        params.put("cname", isName)
        params.put("page", isPage)
        params.put("perpage", isPerPage)
        params.put("uid", isUid)
        RetrofitClient().newInstance().setNetworkCall(this, this, params, url, BUSINESS_SEARCH, false, false)
    }

    private fun getAddFavorite() {
        val params = JSONObject()
        params.put("uid", isUid)
        params.put("prod", isProd)
        params.put("bid", isBid)
        params.put("gid", isGid)
        RetrofitClient().newInstance().setNetworkCall(this, this, params, url, FAVORITE_ADD, false, false)
    }

    /**
     * History requests use "mobile" as prod and the saved uuid as session, unlike favorites, which
     * use "business".
     */
    private fun getAddHistory() {
        val params = JSONObject()
        params.put("uid", isUid)
        params.put("prod", isProdAddHistory)
        params.put("bid", isBid)
        params.put("gid", isGid)
        params.put("session", isUuid)
        params.put("agent", isAgent)
        params.put("ip", isIp)
        RetrofitClient().newInstance().setNetworkCall(this, this, params, url, ADD_HISTORY, false, false)
    }

    /**
     * The refresh indicator is stopped for every reply, including favorite and history replies.
     * Parsing sits in one try block, so a malformed reply is dropped without any message.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            binding.swipeRefreshBusinessList.isRefreshing = false
        }catch (_:Exception){}

        try {
            if (apiCode == BUSINESS_SEARCH) {
                val response = Gson().fromJson(strJson, CMBusinessSearch::class.java)
                if (response.type == success) {
                    // Only a successful search reply replaces the list; a failed one leaves the
                    // old list and shows the server message.
                    setBusinessAdapterList(response.data.business)
                }else{
                    showDialogAlert(false, response.mss)
                }
            }else if (apiCode == CATEGORY_PRODUCT_BUSINESS) {
                val response = Gson().fromJson(strJson, CMCategoryProductBusiness::class.java)
                if (response.type == success) {
                    // The category list goes to setSpinnerList, which adds the placeholder and
                    // triggers the first search through the selection callback.
                    setSpinnerList(response.data.category)
                }else{
                    showDialogAlert(false, response.mss)
                }
            }else if (apiCode == FAVORITE_ADD) {
                val response = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
                if (response.type == success) {
                    // The favorite counts as added when either status or is_favorite is true.
                    if (response.data.status || response.data.is_favorite) {
                        showDialogAlertListener(false, getString(R.string.successfully_executed), object : OnDialogDismissListener {
                            override fun onDismiss() {}
                        })
                    }else{
                        showDialogAlert(false, response.mss)
                    }
                }else{
                    showDialogAlert(false, response.mss)
                }
            }else if (apiCode == ADD_HISTORY) {
                val response = Gson().fromJson(strJson, CMAddHistory::class.java)
                if (response.type == success) {
                    // A successful history reply shows nothing; only a failure type shows the
                    // server message.
                    if (response.data.status) {}
                }else{
                    showDialogAlert(false, response.mss)
                }
            }
        }catch (_: Exception){ }
    }

    /**
     * Failed requests only stop the refresh indicator and show no message.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefreshBusinessList.isRefreshing = false
        }catch (_:Exception){}
    }

}
