/*
 * Shows categories fetched from the server in a three-column grid, filters them by typed text, and
 * opens a product or business category list for the tapped item. getBundle sets the title and mode
 * from the intent and starts the request. The reply arrives in onSuccessResult, which builds the
 * adapter. The search watcher stores its text in isSearch so a query typed before or after loading
 * is still applied. Card taps come back through onClickCateList.
 */
package com.calleto.yellowpages.act.ui.product

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.databinding.ActivityProductCateBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.CateListAdapter
import com.calleto.yellowpages.act.ui._model.CMCategoryProductBusiness
import com.calleto.yellowpages.act.ui._model.Category
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class ProductCateActivity : BaseActivity(), ServiceResponseListener, CateListAdapter.OnClickCardListener {

    private lateinit var binding: ActivityProductCateBinding
    private lateinit var adapter: CateListAdapter
    /**
     * Last trimmed search text. Empty means no filter is reapplied when the list loads.
     */
    private var isSearch = ""
    /**
     * Decides which screen a tap opens. Only "MenuProducts" and "MenuBusiness" lead anywhere; any
     * other value makes taps do nothing.
     */
    private var isFromMenu = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductCateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        getBundle()
        setClick()
    }

    private fun setClick() {
        binding.btnHeadBack.setOnClickListener { onBackPressed() }
        binding.btnHeadCancel.setOnClickListener { onBackPressed() }

        binding.searchCateProduct.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.searchCateProduct.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(et: Editable) {
                isSearch = binding.searchCateProduct.getText().toString().trim()

                // The adapter only exists after the category request succeeds; text typed earlier
                // is applied when the list is loaded.
                try {
                    if (::adapter.isInitialized) adapter.filter.filter(isSearch)
                } catch (e: Exception) {

                }
            }

        })
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        if (bundle != null) {
            binding.tvHeadTitle.text = bundle.getString("isTitleText")
            // The launching intent must carry "isFromMenu"; a missing key throws here because of
            // the non-null assertion.
            isFromMenu = bundle.getString("isFromMenu")!!

            // The request is only sent when a bundle exists, so without one the grid stays empty.
            getProduct()
        }
    }

    private fun setAdapterList(list: List<Category>) {
        // Builds a fresh adapter on each successful load, replacing any earlier one.
        adapter = CateListAdapter(this)
        binding.rvCateList.setHasFixedSize(true)
        binding.rvCateList.layoutManager = GridLayoutManager(this, 3)
        binding.rvCateList.adapter = adapter

        adapter.setOnClickCardListener(this)
        adapter.setItem(list)
        // Reapplies text typed while the request was still pending, since the watcher skipped
        // filtering then.
        if (isSearch.isNotEmpty()) adapter.filter.filter(isSearch)
    }

    override fun onClickCateList(model: Category) {
        // Both branches pass the same title, mode and name, where getLanguageFromModel picks
        // between the English and Thai names. Only the target activity differs.
        if (isFromMenu == "MenuProducts") {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvHeadTitle.getTextToTrim())
            bundle.putString("isFromMenu", isFromMenu)
            bundle.putString("isName", getLanguageFromModel(model.name.en, model.name.th))
            openActivityWithBundle(ProductCateListActivity::class.java, bundle)
        } else if (isFromMenu == "MenuBusiness") {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvHeadTitle.getTextToTrim())
            bundle.putString("isFromMenu", isFromMenu)
            bundle.putString("isName", getLanguageFromModel(model.name.en, model.name.th))
            openActivityWithBundle(BusinessCateListActivity::class.java, bundle)
        }
    }

    // API
    private fun getProduct() {
        val jsonObject = JSONObject()
        // Sends an empty JSON body. This activity is the listener, so the reply comes back through
        // onSuccessResult or onErrorResult, tagged with the API code.
        RetrofitClient().newInstance().setNetworkCall(
            this, this,
            jsonObject, APICode.url,
            APICode.CATEGORY_PRODUCT_BUSINESS,
            false,
            false
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Replies for other API codes are ignored.
        if (apiCode == APICode.CATEGORY_PRODUCT_BUSINESS) {
            val model = Gson().fromJson(strJson, CMCategoryProductBusiness::class.java)
            // Only a success type fills the grid. Otherwise the server's message is shown in an
            // alert and no adapter is created.
            if (model.type == Configs.success) {
                setAdapterList(model.data.category)
            } else {
                showDialogAlert(false, model.mss)
            }
        }
    }

    /**
     * Failures are not reported, so the grid stays empty.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
    }
}
