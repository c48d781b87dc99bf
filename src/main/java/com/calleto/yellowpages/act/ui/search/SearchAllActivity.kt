/*
 * Runs a combined search screen: the typed or chip-picked text is sent with paging and location
 * fields as a JSON body through RetrofitClient, and the reply comes back in onSuccessResult or
 * onErrorResult. A successful reply merges catalog and business entries into one SearchAllAdapter
 * list, and tapping a card opens WebViewActivity on that entry's link. Past search terms live both
 * as chips and in listGroupChip. That list is saved to user preferences as a set after each add or
 * removal, and reloaded, sorted, when the screen opens with search type "SearchAll". The
 * swipe-refresh spinner is turned on before each request and turned off when either callback runs.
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
import com.calleto.yellowpages.act.databinding.ActivitySearchAllBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SearchAllAdapter
import com.calleto.yellowpages.act.ui._model.CMSearchAll
import com.calleto.yellowpages.act.ui._model.DataSA
import com.calleto.yellowpages.act.ui._model.SearchAllTwo
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

/**
 * Acts as its own network listener and card-click listener, so request callbacks and card taps
 * both come back into this class.
 */
class SearchAllActivity : BaseActivity(), ServiceResponseListener,
    SearchAllAdapter.OnClickCardListener {

    private lateinit var binding: ActivitySearchAllBinding

    /**
     * Set from the "search" extra; only the value "SearchAll" makes setView load saved chips.
     */
    private var isTypeSearch: String = ""
    private var isTitle: String = ""

    private var isWhat: String = ""
    /**
     * isWhere and the location fields below are sent as they stand; nothing in this class assigns
     * them.
     */
    private var isWhere: String = ""

    private var isLatitude: String = ""
    private var isLongitude: String = ""
    private var isDistance: String = ""

    /**
     * Nothing here changes it, so every request asks for page 1.
     */
    private var isPage: Int = 1
    /**
     * Read from system preference SEARCH_PER_PAGE in getBundle; stays empty if the screen opens
     * without extras.
     */
    private var isPerPage: String = ""

    /**
     * Mirrors the chips in chipGroupAll in the same order, newest typed term first, and is the
     * source written to the ChipSearchAll preference.
     */
    private var listGroupChip: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getBundle()
        setClick()
    }

    private fun getBundle() {
        val bundle: Bundle? = getBundleFromIntent(this)
        // Without extras, both the per-page setup and the chip loading are skipped.
        if (bundle != null) {
            // A missing extra becomes the text "null", as a null String does in a template.
            this.isTitle = "${bundle.getString("isTitleText")}"
            this.isTypeSearch = bundle.getString("search").let {
                it ?: ""
            }

            //Configs
            this.isPerPage = getSharePreSystem(this, "SEARCH_PER_PAGE", "")
            this.setView()
        }
    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnHeadCancel.setOnClickListener {
            onBackPressed()
        }

        binding.edtSearchAll.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val txtSearch: String = binding.edtSearchAll.text.toString().trim()
                if (txtSearch.isNotEmpty()) {
                    // The search reads the field itself, so it runs before the chip is added;
                    // searching the same text twice gives two chips, but the saved set keeps one
                    // copy.
                    this.getSearchAll()

                    this.addChipToGroup(txtSearch, true)
                }
                // Returning true marks the search key as handled even when the text is empty;
                // other actions return false to the framework.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.swipeRefreshSearchAllList.setOnRefreshListener {
            this.getSearchAll()
        }
    }

    private fun setView() {
        when(this.isTypeSearch) {
            "SearchAll" -> {
                // The default empty set means a first launch falls into the hidden-title branch.
                val dataSearch: Set<String>? = getSharePreUser(this, "ChipSearchAll", setOf())
                if (dataSearch!!.isNotEmpty()) {
                    binding.blockTitleSearchAll.setViewVisible(true)
                    // Sets keep no order, so saved terms reload alphabetically: after typing
                    // "pizza" then "cafe" the chips read cafe, pizza, and after then typing "zoo"
                    // they read zoo, cafe, pizza until the screen reopens as cafe, pizza, zoo.
                    dataSearch.sorted().forEach { text ->
                        addChipToGroup(text, false)
                    }
                }
                else {
                    binding.blockTitleSearchAll.setViewVisible(false)
                }
            }
        }
    }

    /**
     * isFromAdd is true for a newly typed term, which goes to the front and is saved at once;
     * false is for reloading saved terms, which are appended without writing back.
     */
    private fun addChipToGroup(txt: String, isFromAdd: Boolean) {
        val chip = Chip(this)
        chip.text = txt
        chip.isCloseIconVisible = true
        chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grayLight))
        chip.setChipIconTintResource(R.color.grayLight)
        chip.isClickable = true
        chip.isCheckable = false
        if (isFromAdd) {
            binding.blockTitleSearchAll.setViewVisible(true)
            binding.chipGroupAll.addView(chip, 0)
            listGroupChip.add(0, txt)
            // Saving as a set drops duplicate terms and their order.
            setSharePreUser(this, "ChipSearchAll", listGroupChip.toMutableSet())
        } else {
            binding.chipGroupAll.addView(chip)
            listGroupChip.add(txt)
        }
        chip.setOnCloseIconClickListener {
            binding.chipGroupAll.removeView(chip)
            // Looks the term up by the chip's text; when no entry matches, the first entry is
            // removed instead, so the list and the chip group keep the same size.
            val index: Int = listGroupChip.indexOf(chip.text)
            if (index == -1) { listGroupChip.removeAt(0) }
            else { listGroupChip.removeAt(index) }
            // Hides the title block once the last chip is gone, matching setView's empty case.
            if (listGroupChip.isEmpty()) {
                binding.blockTitleSearchAll.visibility = View.GONE
            }
            setSharePreUser(this, "ChipSearchAll", listGroupChip.toMutableSet())
        }
        chip.setOnClickListener {
            // The text is copied into the field first because getSearchAll reads the query from
            // the field.
            binding.edtSearchAll.setText(chip.text)
            this.getSearchAll()
        }
    }

    private fun setSearchAllAdapter(dataSA: DataSA) {

        // Catalog entries come first, then business entries, in one list for the adapter.
        val combine: MutableList<SearchAllTwo> = mutableListOf()

        // Each source has its own try, so a null data list (thrown by !!) or a bad entry skips
        // only the rest of that source while entries already added stay; catalog entries fill both
        // link fields from rfq_url.
        try {
            dataSA.catalog.data!!.forEach { model ->
                combine.add(
                    SearchAllTwo(
                        company = model.humanname,
                        type = model.groupname,
                        website = model.rfq_url,
                        landingpage = model.rfq_url,
                        image = model.images.medium
                    )
                )
            }
        } catch (e: Exception) {
        }
        try {
            dataSA.business.data!!.forEach { model ->
                combine.add(
                    SearchAllTwo(
                        company = model.humanname,
                        type = model.groupname,
                        website = model.website,
                        landingpage = model.landingpage,
                        image = model.logo
                    )
                )
            }
        } catch (e: Exception) {
        }

        binding.rvListSearchAll.layoutManager = LinearLayoutManager(this)
        // A new adapter is built on each reply, so results replace the previous list rather than
        // adding to it.
        val adapter = SearchAllAdapter(this)
        binding.rvListSearchAll.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(combine)
    }

    override fun onClickCard(model: SearchAllTwo) {
        val bundle = Bundle()
        // A null landing page falls back to the website link; for catalog entries both hold
        // rfq_url, so either branch opens the same address.
        if (model.landingpage == null) {
            // A missing company or language field becomes the text "null" through toString before
            // it is passed to getLanguageFromModel.
            bundle.putString("isTitleText", model.company?.en.toString().getLanguageFromModel(model.company?.th.toString()))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.website)
        } else {
            bundle.putString("isTitleText", model.company?.en.toString().getLanguageFromModel(model.company?.th.toString()))
            bundle.putString("isFromType", "TypeWebLink")
            bundle.putString("isDetail", model.landingpage)
        }
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun getSearchAll() {
        this.apply {
            try {
                // Turns the spinner on for typed and chip searches as well as pull-to-refresh; the
                // callbacks turn it off.
                binding.swipeRefreshSearchAllList.isRefreshing = true
            } catch (e: Exception) {}

            // Every search, pull-to-refresh included, uses whatever text is in the field at that
            // moment, even if empty.
            isWhat = binding.edtSearchAll.text.toString().trim()

            val obj = JSONObject()
            obj.put("what", isWhat)
            obj.put("where", isWhere)

            obj.put("latitude", isLatitude)
            obj.put("longitude", isLongitude)
            obj.put("distance", isDistance)

            obj.put("page", isPage)
            obj.put("perpage", isPerPage)

            // isLoadingState is false because the swipe-refresh spinner already shows progress.
            RetrofitClient().newInstance().setNetworkCall(this, this, obj, APICode.url, APICode.SEARCH, isLoadingState = false, isBodyState = true)
        }
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // The spinner stops before parsing, so it stops even when the reply reports a failure.
            binding.swipeRefreshSearchAllList.isRefreshing = false
        } catch (e: Exception) {}

        when (apiCode) {
            APICode.SEARCH -> {
                val ln = Gson().fromJson(strJson, CMSearchAll::class.java)
                // Only a type equal to Configs.success fills the list; otherwise the server's mss
                // text is shown in an alert and the current list stays.
                if (ln.type == Configs.success) {
                    this.setSearchAllAdapter(ln.data)
                }
                else { showDialogAlert(false, ln.mss) }
            }
        }
    }

    /**
     * Errors only stop the spinner; no message is shown and the current list stays.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefreshSearchAllList.isRefreshing = false
        } catch (e: Exception) {}
    }
}
