/*
 * Displays popular catalog entries fetched from the server and lets the user open, favorite,
 * price-query, ask about or map each entry. onCreate reads intent extras and stored preferences,
 * then asks for the first page, and pull-to-refresh repeats that request. Every network reply
 * comes back to onSuccessResult or onErrorResult, which stop the refresh spinner and branch on the
 * API code. Card actions first copy the entry's business and goods ids into shared fields, then
 * call getAddHistory or getAddFavorite, which read those fields to build their request.
 */
package com.calleto.yellowpages.act.ui.product

import android.location.Location
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityPopularListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.PopularListAdapter
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMFavoriteAdd
import com.calleto.yellowpages.act.ui._model.CMPopular
import com.calleto.yellowpages.act.ui._model.CatalogPo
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
 * Acts both as its own network callback and as the adapter's click listener, so every request
 * reply and every card action returns to this instance.
 */
class PopularListActivity : BaseActivity(), ServiceResponseListener,
    PopularListAdapter.OnClickCardPopularListener {

    private lateinit var binding: ActivityPopularListBinding

    /**
     * Read from system preferences in getBundle and sent as perpage; being lateinit, it needs
     * getBundle to have found intent extras before getPopular runs.
     */
    lateinit var isPopularPerPage: String

    private var isUserType = ""
    private var isFromMenu = ""

    private var isUid = ""
    /**
     * Nothing in this class changes it, so every load and refresh asks for page 1.
     */
    private var isPagePopular = 1

    /**
     * Product tag for favorite requests; history requests send isProdAddHistory instead.
     */
    private var isProd = "catalog"
    /**
     * isBid and isGid are overwritten by each card action just before a favorite or history
     * request reads them, so they describe the most recently tapped entry.
     */
    private var isBid = ""
    private var isGid = ""

    private var isUuid = ""
    private var isProdAddHistory = "mobile"
    private var isAgent = ""
    private var isIp = ""

    /**
     * Device coordinates kept as strings from system preferences; an empty isLat makes
     * onClickNavigate report the distance as "-".
     */
    private var isLat = ""
    private var isLon = ""

    private var distanceText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopularListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white),true)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        // Everything below, including the first data load, runs only when the intent carries a
        // bundle.
        getBundleFromIntent(this)?.let {
            it.getString("isTitleText")?.let { text ->
                binding.include.tvHeadTitle.text = text
                // Titles of 20 or more characters shrink: getDimension gives pixels, dividing by
                // density turns that back into a dp number, which setTextSize uses as sp, e.g. 54
                // px at density 3 gives 18.
                if (text.length >= 20) binding.include.tvHeadTitle.setTextSize(resources.getDimension(R.dimen.size18dp) / resources.displayMetrics.density)
            }

            it.getString("isFromMenu")?.let { from -> isFromMenu = from }

            isUserType = getSharePreSystem(this, "IsUserType", "")
            isPopularPerPage = getSharePreSystem(this, "PRODUCT_POPULAR_PER_PAGE", "")
            isUid = getSharePreUser(this, "uid", "")
            isUuid = getSharePreUser(this,"uuid","")
            isLat = getSharePreSystem(this,"Lat", "")
            isLon = getSharePreSystem(this,"Lon", "")

            setView()
        }
    }


    private fun setClick(){
        binding.include.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        // A refresh reloads the same first page, and setPopularAdapterList then replaces the rows
        // instead of appending to them.
        binding.swipeRefreshPopular.setOnRefreshListener {
            getPopular()
        }

    }

    private fun setView(){
        if (isFromMenu == "MenuFavorite"){ getPopular() }else{ getPopular() }
    }


    private fun setPopularAdapterList(model: List<CatalogPo>){
        // A fresh adapter is made for each response, so earlier rows are dropped on every reload.
        binding.rvListPopular.layoutManager = LinearLayoutManager(this)
        val adapter = PopularListAdapter(this)
        binding.rvListPopular.adapter = adapter
        adapter.setOnClickCardPopularListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: CatalogPo) {

        val bundle = Bundle()

        // The landing page takes priority, and rfq_url is the link opened in the web view when it
        // is null.
        if (model.landingpage == null){
            bundle.putString("isTitleText",getLanguageFromModel(model.humanname.th,model.humanname.th))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail",model.rfq_url)
        }else{
            bundle.putString("isTitleText",getLanguageFromModel(model.humanname.th,model.humanname.th))
            bundle.putString("isFromType","TypeWebLink")
            bundle.putString("isDetail",model.landingpage)
        }

        // With neither link there is nothing to open, so only a dialog appears and no history is
        // recorded.
        if (model.landingpage == null && model.rfq_url == null){
            showDialogConfirm(object: OnCallBlackListener{
                override fun onSuccess() { }
            },getString(R.string.no_results_found))
        }else{
            // The ids are set first because getAddHistory reads them from these fields.
            isBid = model.businessid
            isGid = model.goodsid
            getAddHistory()

            openActivityWithBundle(WebViewActivity::class.java,bundle)
        }

    }

    override fun onClickFavorite(model: CatalogPo) {
        // Only these three user types may add favorites; any other is offered the login screen,
        // which replaces this activity.
        if (isUserType == "Member" || isUserType == "google" || isUserType == "facebook"){
            isBid = model.businessid
            isGid = model.goodsid
            getAddFavorite()
        }else{
            showDialogConfirm(object: OnCallBlackListener{
                override fun onSuccess() {
                    openActivityFinish(LoginActivity::class.java)
                }
            }, getString(R.string.please_log_in))
        }

        // History is recorded on every favorite tap, whether or not the user is logged in.
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }


    override fun onClickRequestPrice(model: CatalogPo) {
        val bundle = Bundle()
        bundle.putString("isTitleText",getLanguageFromModel(model.humanname.th,model.humanname.th))
        bundle.putString("isFromType","TypeWebLink")
        bundle.putString("isDetail",model.rfq_url)
        openActivityWithBundle(WebViewActivity::class.java,bundle)

        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    override fun onClickAskDetail(model: CatalogPo) {
        val bundle = Bundle()
        bundle.putString("isTitleText",getString(R.string.ask_details))
        bundle.putString("CompanyName",getLanguageFromModel(model.custname?.th.toString(),model.custname?.th.toString()))
        bundle.putString("EmpID",model.goodsid)
        openActivityWithBundle(AskDetailActivity::class.java,bundle)

        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }


    override fun onClickNavigate(model: CatalogPo) {
        // An empty stored latitude gives "-" without reading the entry's location.
        if (isLat.isNullOrEmpty()){
            distanceText = "-"
        }else {
            val locationA = Location("locationA")
            locationA.latitude = isLat!!.toDouble()
            locationA.longitude = isLon!!.toDouble()

            // A missing entry location throws at the !! and is caught, which also gives "-".
            try {
                val locationB = Location("locationA")
                locationB.latitude = model.location!!.lat!!
                locationB.longitude = model.location.lon!!

                // distanceTo returns metres, so dividing by 1000 gives kilometres, e.g. 2350 m
                // becomes 2.35 and is formatted as "2.4".
                val distanceKm = locationA.distanceTo(locationB) / 1000

                distanceText = String.format("%.1f", distanceKm)


            }catch (e: Exception){
                distanceText = "-"
            }

        }


        val bundle = Bundle()
        bundle.putString("Name",getLanguageFromModel(model.humanname.th,model.humanname.th))
        bundle.putString("Address",getLanguageFromModel(model.addr?.en.toString(),model.addr?.th.toString()))
        bundle.putString("Soi",getLanguageFromModel(model.soi?.en.toString(),model.soi?.th.toString()))
        bundle.putString("Road",getLanguageFromModel(model.road?.th.toString(),model.road?.th.toString()))
        bundle.putString("SubDistrictName",getLanguageFromModel(model.subdistrictname?.en.toString(),model.subdistrictname?.th.toString()))
        bundle.putString("DistrictName",getLanguageFromModel(model.districtname?.en.toString(),model.districtname?.th.toString()))
        bundle.putString("CityName",getLanguageFromModel(model.cityname?.en.toString(),model.cityname?.th?:null.toString()))
        bundle.putString("PostCode",model.postcode)
        bundle.putString("Marker",distanceText)
        bundle.putString("Phone",model.fax.toString())
        bundle.putString("Email",model.email.toString())
        // Coordinates are added only when present, so MapActivity may get a bundle without them.
        if (model.location?.lat != null) bundle.putDouble("Latitude", model.location.lat)
        if (model.location?.lon != null) bundle.putDouble("Longitude", model.location.lon)
        openActivityWithBundle(MapActivity::class.java,bundle)
    }



    private fun getPopular(){
        try {
            // Shows the spinner before the request; onSuccessResult or onErrorResult clears it.
            binding.swipeRefreshPopular.isRefreshing = true
        }catch (e: Exception){}

        val param = JSONObject()
        param.put("uid",isUid)
        param.put("page",isPagePopular)
        param.put("perpage",isPopularPerPage)
        // No loading dialog is shown, and the reply returns through this activity's callbacks
        // tagged with RECENT_POPULAR.
        RetrofitClient().newInstance().setNetworkCall(this,this,param,
            APICode.url, APICode.RECENT_POPULAR,isLoadingState = false,isBodyState = false)
    }

    private fun getAddFavorite(){
        val param = JSONObject()
        param.put("uid",isUid)
        param.put("prod",isProd)
        param.put("bid",isBid)
        param.put("gid",isGid)
        RetrofitClient().newInstance().setNetworkCall(this,this,param,
            APICode.url, APICode.FAVORITE_ADD,isLoadingState = false,isBodyState = false)
    }

    private fun getAddHistory(){
        val param = JSONObject()
        param.put("uid",isUid)
        param.put("prod",isProdAddHistory)
        param.put("bid",isBid)
        param.put("gid",isGid)
        // session carries the user's stored uuid, while agent and ip send whatever isAgent and
        // isIp hold.
        param.put("session",isUuid)
        param.put("agent",isAgent)
        param.put("ip",isIp)
        RetrofitClient().newInstance().setNetworkCall(this,this,param,
            APICode.url, APICode.ADD_HISTORY,isLoadingState = false,isBodyState = false)
    }

    /**
     * เรียกใช้งานเมื่อ api success
     * @param strJson string from api
     * @param apiCode นำมาเช็คติดต่อ api
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // The spinner is cleared for every reply, including favorite and history calls, not
            // only list loads.
            binding.swipeRefreshPopular.isRefreshing = false
        }catch (e: Exception){}


        // apiCode picks the model the JSON is parsed into, and each branch compares type with
        // Configs.success before using data.
        if (apiCode == APICode.RECENT_POPULAR){
            val model = Gson().fromJson(strJson, CMPopular::class.java)
            if (model.type == Configs.success){
                setPopularAdapterList(model.data.catalog)
            }else{
                showDialogAlert(false,model.mss)
            }
        }else if (apiCode == APICode.FAVORITE_ADD){
            val model = Gson().fromJson(strJson, CMFavoriteAdd::class.java)
            if (model.type == Configs.success){
                // Either flag being true counts as a successful add; a success type with both
                // flags false still shows the server message.
                if (model.data.status || model.data.is_favorite)  {
                    showDialogAlertListener(false, getString(R.string.successfully_executed), object : OnDialogDismissListener {
                        override fun onDismiss() {}
                    })
                }else{
                    showDialogAlert(false,model.mss)
                }
            }else{
                showDialogAlert(false,model.mss)
            }

        } else if (apiCode == APICode.ADD_HISTORY){
            val model = Gson().fromJson(strJson, CMAddHistory::class.java)
            // A successful history call changes nothing on screen, and only a failure is reported.
            if (model.type == Configs.success) {
                val status = model.data.status

            }else{
                showDialogAlert(false, model.mss)
            }
        }

    }

    /**
     * เรียกใช้งานเมื่อ api error
     * @param msg ข้อความแจ้งเตือน
     * @param apiCode นำมาเช็คติดต่อ api
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            // An error only stops the spinner, and no message is shown to the user.
            binding.swipeRefreshPopular.isRefreshing = false
        }catch (e: Exception){}
    }


}
