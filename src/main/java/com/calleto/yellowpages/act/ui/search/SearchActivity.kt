/*
 * Runs a search screen that keeps past queries as removable chips and sends a combined product and
 * business search to a remote service. onCreate binds the layout, reads the launch bundle and, for
 * the "SearchAll" type, rebuilds the chip row from the user preference "ChipSearchAll". The
 * keyboard search action or a chip tap sends the edit text as "what" through RetrofitClient, with
 * this activity as the listener. onSuccessResult parses the reply with Gson into CMSearchAll and
 * fills one of two RecyclerViews. Card taps open WebViewActivity with a link from the tapped item.
 * listGroupChip mirrors the chip order and is what gets saved back to preferences.
 */
package com.calleto.yellowpages.act.ui.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivitySearchBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SearchBusinessAllAdapter
import com.calleto.yellowpages.act.ui._adapter.SearchProductAllAdapter
import com.calleto.yellowpages.act.ui._model.CMSearchAll
import com.calleto.yellowpages.act.ui._model.DataBusiness
import com.calleto.yellowpages.act.ui._model.DataCatalog
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class SearchActivity : BaseActivity(), ServiceResponseListener,
    SearchProductAllAdapter.OnClickCardListener,SearchBusinessAllAdapter.OnClickCardListener {

    private lateinit var binding: ActivitySearchBinding

    /**
     * Comes from the "search" extra, and only the value "SearchAll" makes setView restore chips.
     */
    private var isTypeSearch = ""
    private var isTitle = ""

    /**
     * These are the request parameters read by getSearchAll, and of them only isWhat is filled
     * from user input in this class.
     */
    private var isWhat = ""
    private var isWhere = ""
    private var isLatitude = ""
    private var isLongitude = ""
    private var isDistance = ""
    private var isPage = 1
    private var isPerPage = ""

    /**
     * Holds chip texts in the same order as the chipGroup children, with new queries at index 0.
     * It is saved as a set, so duplicates collapse and order is lost between launches.
     */
    private val listGroupChip: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            isTitle = "${bundle.getString("isTitleText")}"
            isTypeSearch = bundle.getString("search") ?: ""

            // Read from system preferences and sent unchanged as "perpage".
            isPerPage = getSharePreSystem(this, "SEARCH_PER_PAGE", "")
            // Runs only when the intent carries a bundle, so a launch without extras restores no
            // chips.
            setView()
        }
    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnHeadCancel.setOnClickListener {
            onBackPressed()
        }

        // Returning true consumes the search action, and every other IME action falls through to
        // default handling.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val query = binding.edtSearch.text.toString().trim()
                if (query.isNotEmpty()) {
                    // getSearchAll reads the edit text again itself, so the local query only gates
                    // empty input and labels the chip. A repeated query gets another chip, but the
                    // saved set keeps it once.
                    getSearchAll()
                    addChipToGroup(query, true)
                }

                true
            } else {
                false
            }
        }
    }

    private fun setView() {
        when (isTypeSearch) {
            "SearchAll" -> {
                val savedQueries = getSharePreUser(this, "ChipSearchAll", setOf())
                if (savedQueries!!.isNotEmpty()) {
                    setViewVisible(binding.blockTitleSearch, true)

                    // The stored set has no order, so chips come back sorted: {"pizza","bank"}
                    // shows bank, then pizza. isFromAdd is false here so restoring does not
                    // rewrite preferences.
                    val sortedQueries = savedQueries.sorted().toMutableList()
                    sortedQueries.forEach { addChipToGroup(it, false) }
                } else {
                    setViewVisible(binding.blockTitleSearch, false)
                }
            }
            else -> {}
        }
    }

    private fun addChipToGroup(txt: String, isFromAdd: Boolean) {
        val chip = Chip(this).apply {
            text = txt
            isCloseIconVisible = true
            chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grayLight))
            setChipIconTintResource(R.color.grayLight)
            isClickable = true
            isCheckable = false
        }

        if (isFromAdd) {
            setViewVisible(binding.blockTitleSearch, true)

            // The newest query goes first in both the view and the list, and then the whole list
            // is saved.
            binding.chipGroup.addView(chip, 0)
            listGroupChip.add(0, txt)

            setSharePreUser(this, "ChipSearchAll", listGroupChip.toMutableSet())
        } else {
            binding.chipGroup.addView(chip)
            listGroupChip.add(txt)
        }

        chip.setOnCloseIconClickListener {
            binding.chipGroup.removeView(chip)
            // When no entry matches the chip text, index 0 is dropped, so the list still loses one
            // item for each closed chip.
            val index = listGroupChip.indexOf(chip.text)

            if (index == -1) {
                listGroupChip.removeAt(0)
            } else {
                listGroupChip.removeAt(index)
            }

            // Hides the history header once the last chip is closed.
            if (listGroupChip.isEmpty()) {
                binding.blockTitleSearch.visibility = View.GONE
            }

            setSharePreUser(this, "ChipSearchAll", listGroupChip.toMutableSet())
        }

        chip.setOnClickListener {
            // The text is placed in the field first because getSearchAll takes its query from
            // there.
            binding.edtSearch.setText(chip.text)
            getSearchAll()
        }
    }

    /**
     * Creates a new layout manager and adapter on every call, which replaces any earlier product
     * results.
     */
    private fun setSearchProductAllAdapter(model: List<DataCatalog>) {
        binding.rvListSearchProduct.layoutManager = LinearLayoutManager(this)

        val searchProductAllAdapter = SearchProductAllAdapter(this)
        binding.rvListSearchProduct.adapter = searchProductAllAdapter

        searchProductAllAdapter.setOnClickCardListener(this)
        searchProductAllAdapter.setItem(model)
    }
    /**
     * Opens landingpage when it is present and rfq_url otherwise, titled with the Thai
     * human-readable name.
     */
    override fun onClickCard(model: DataCatalog) {
        val bundle = Bundle()
        if(model.landingpage==null){
            bundle.putString("isTitleText", model.humanname.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.rfq_url)
        }else {
            bundle.putString("isTitleText", model.humanname.th)
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    /**
     * Always opens landingpage, and the title is null when humanname is null.
     */
    override fun onClickCard(model: DataBusiness) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.humanname?.th)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.landingpage)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun setSearchBusinessAllAdapter(model: List<DataBusiness>) {
        binding.rvListSearchBusiness.layoutManager = LinearLayoutManager(this)

        val searchBusinessAllAdapter = SearchBusinessAllAdapter(this)
        binding.rvListSearchBusiness.adapter = searchBusinessAllAdapter

        searchBusinessAllAdapter.setOnClickCardListener(this)
        searchBusinessAllAdapter.setItem(model)
    }

    private fun getSearchAll() {

        isWhat = binding.edtSearch.text.toString().trim()

        val jsonParams = JSONObject()
        jsonParams.put("what", isWhat)
        jsonParams.put("where", isWhere)
        jsonParams.put("latitude", isLatitude)
        jsonParams.put("longitude", isLongitude)
        jsonParams.put("distance", isDistance)
        jsonParams.put("page", isPage)
        jsonParams.put("perpage", isPerPage)

        // This activity is passed as both context and listener, so the reply comes back to
        // onSuccessResult or onErrorResult tagged APICode.SEARCH.
        RetrofitClient().newInstance().setNetworkCall(this, this, jsonParams, APICode.url, APICode.SEARCH, false, true)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.SEARCH -> {
                try {
                    val cm = Gson().fromJson(strJson, CMSearchAll::class.java)
                    when (cm.type) {
                        Configs.success -> {
                            // Clears both lists so results from an earlier query never stay next
                            // to new ones.
                            binding.rvListSearchProduct.adapter = null
                            binding.rvListSearchBusiness.adapter = null
                            // Fills only one list. Products are shown when catalog data is
                            // non-null, and businesses only otherwise. A reply with both shows
                            // products alone.
                            if (cm.data.catalog.data == null) {
                                cm.data.business.data?.let { setSearchBusinessAllAdapter(it) }
                            } else {
                                setSearchProductAllAdapter(cm.data.catalog.data)
                            }


                        }
                        else -> {
                            // Any type other than Configs.success shows the server message cm.mss
                            // in an alert.
                            showDialogAlert(false, cm.mss)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> {}
        }
    }

    /**
     * Network errors get no handling here, so the screen keeps whatever results it showed before.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}
}
