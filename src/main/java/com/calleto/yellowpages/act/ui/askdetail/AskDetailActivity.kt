/*
 * Shows a product inquiry form in one of two modes: a read-only view of an existing inquiry, or an
 * editable form the user fills in and submits. Intent extras and the stored user profile fill the
 * fields first. In editable mode, three independent requests load the province, usage-timing and
 * prefer lists through RetrofitClient, with this activity as the listener. onSuccessResult routes
 * each response by its API code to the spinners or the recycler list. The spinner listeners and
 * the submit check write into the same private string fields, which getInQuiAdd then packs into
 * the INQUIRY_ADD request. A successful reply closes the screen after its dialog is dismissed.
 */
package com.calleto.yellowpages.act.ui.askdetail

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.LinearLayoutManager

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityAskDetailBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.AskPreferAdapter
import com.calleto.yellowpages.act.ui._adapter.AskPreferViewHolder
import com.calleto.yellowpages.act.ui._adapter.SpinnerProvinceAdapter
import com.calleto.yellowpages.act.ui._adapter.SpinnerTimeAdapter
import com.calleto.yellowpages.act.ui._model.CMInquiryAdd
import com.calleto.yellowpages.act.ui._model.CMPerFer
import com.calleto.yellowpages.act.ui._model.CMProvince
import com.calleto.yellowpages.act.ui._model.CMTime
import com.calleto.yellowpages.act.ui._model.Day
import com.calleto.yellowpages.act.ui._model.PreFer
import com.calleto.yellowpages.act.ui._model.Province
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.DateUtils
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the listener for all four network calls and for card clicks from AskPreferAdapter, so
 * each response comes back to onSuccessResult tagged with its API code.
 */
class AskDetailActivity : BaseActivity(), ServiceResponseListener, AskPreferAdapter.OnClickCardListener {

    private lateinit var binding: ActivityAskDetailBinding
    /**
     * Holds the "isFromType" extra. Only the exact value "isShowView" selects read-only mode; any
     * other value, including the empty default, selects the editable form.
     */
    private var isFromType: String = ""

    private var isBrandName: String = ""
    private var isDateTime: String = ""

    private var isName: String = ""
    private var isPosition: String = ""
    private var isCompany: String = ""
    private var isEmail: String = ""
    private var isTel: String = ""
    private var isFax: String = ""
    private var isProvince: String = ""
    /**
     * Set only by the time spinner's selection listener, to the JSON key of the chosen entry. It
     * is sent as usage_timing, while isTime holds the display text.
     */
    private var isTimeId: String = ""
    private var isTime: String = ""
    private var isPrefer: String = ""
    private var isOther: String = ""
    /**
     * Filled from the "EmpID" extra and sent as goodsid in the inquiry form.
     */
    private var isGoodId: String = ""

    /**
     * These four come from the stored user preferences, not the intent. The name and email prefill
     * the editable form, and uuid and uid are sent as session and uid.
     */
    private var isNameFull: String = ""
    private var isEmails: String = ""
    private var isUuid: String = ""
    private var isUid: String = ""

    /**
     * Rebuilt from scratch on every submit attempt by checkPreferIsNotEmpty, so ids from an
     * earlier failed attempt never accumulate.
     */
    private var isPreferJsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white),true)
        // getBundle also starts the list requests in editable mode, so those calls are already
        // under way before the buttons are wired.
        getBundle()
        setClick()
    }

    /**
     * If getBundleFromIntent yields null, none of the fields are filled and setViewDetail is not
     * called, so neither mode's view setup runs.
     */
    private fun getBundle() {
        //Receive bundle data
        getBundleFromIntent(this)?.let { bundle ->
            bundle.getString("isTitleText")?.let {
                binding.blockTitle.tvHeadTitle.text = it
                // Titles of 20 or more characters get a smaller size. getDimension returns pixels
                // and setTextSize(float) takes sp, so dividing by density converts the value back
                // to a unit count; for example, 54 px at density 3 gives 18.
                if (it.length >= 20) {
                    binding.blockTitle.tvHeadTitle.setTextSize(resources.getDimension(R.dimen.size18dp)/ resources.displayMetrics.density)
                }
            }
            bundle.getString("CompanyName")?.let { isBrandName = it }
            bundle.getString("DateTime")?.let { isDateTime = it }

            bundle.getString("isName")?.let { isName = it }
            bundle.getString("isPosition")?.let { isPosition = it }
            bundle.getString("Company")?.let { isCompany = it }
            bundle.getString("Phone")?.let { isTel = it }
            bundle.getString("Email")?.let { isEmail = it }
            bundle.getString("Fax")?.let { isFax = it }
            bundle.getString("Province")?.let { isProvince = it }
            bundle.getString("Date")?.let { isTime = it }
            bundle.getString("Prefer")?.let { isPrefer = it }
            bundle.getString("Other")?.let { isOther = it }

            bundle.getString("isFromType")?.let { isFromType = it }
            bundle.getString("EmpID")?.let { isGoodId = it }

            // These preferences are read in both modes, even though only the editable branch uses
            // them.
            isNameFull = getSharePreUser(this@AskDetailActivity, "FullName", "")
            isEmails = getSharePreUser(this@AskDetailActivity, "Email", "")
            isUid = getSharePreUser(this@AskDetailActivity, "uid", "")
            isUuid = getSharePreUser(this@AskDetailActivity, "uuid", "")

            setViewDetail()
        }
    }

    private fun setClick() {
        binding.blockTitle.btnHeadBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSubmit.setOnClickListener {
            checkFormBeforeSent()
        }

        binding.btnPrefer.setOnClickListener {
            // Toggles the prefer list between visible and gone. The submit check later forces it
            // visible regardless of this state.
            binding.rvAskPrefer.visibility = if (binding.rvAskPrefer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun setViewDetail() {
        if (isFromType == "isShowView") {
            setViewVisible(binding.blockDateDetail, true)
            // Replaces the "T" separator between date and time with a space before the string is
            // handed to DateUtils for formatting.
            val dateTime = isDateTime.replace("T", " ")
            binding.tvDateTime.text = DateUtils(this@AskDetailActivity).getDayNameTimeFull(dateTime)

            binding.edtName.setText(setTextEmptyAddDashh(isName))
            binding.edtPosition.setText(setTextEmptyAddDashh(isPosition))
            binding.edtCompany.setText(setTextEmptyAddDashh(isCompany))
            binding.edtPhone.setText(setTextEmptyAddDashh(isTel))
            binding.edtEmail.setText(setTextEmptyAddDashh(isEmail))
            binding.edtFax.setText(setTextEmptyAddDash(isFax))
            binding.edtDetail.setText(setTextEmptyAddDash(isOther))

            binding.tvProductName.text = setTextEmptyAddDashh(isBrandName)
            binding.tvProvince.text = setTextEmptyAddDashh(isProvince)
            binding.tvDate.text = setTextEmptyAddDashh(isTime)
            binding.tvPrefer.text = setTextReplaceBy(listOf("[", "]"),isPrefer)

            //Make some views uneditable
            binding.edtName.isEnabled = false
            binding.edtPosition.isEnabled = false
            binding.edtCompany.isEnabled = false
            binding.edtPhone.isEnabled = false
            binding.edtEmail.isEnabled = false
            binding.edtFax.isEnabled = false
            binding.edtDetail.isEnabled = false
            //Hide spinner view
            setViewVisible(binding.spProvince, false)
            setViewVisible(binding.spDate, false)
            //Hide view button
            setViewVisible(binding.ivPrefer, false)
            //Hide submit button
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.tvProductName.text = isBrandName
            binding.edtName.setText(isNameFull)
            binding.edtEmail.setText(isEmails)
            //Show spinner view
            setViewVisible(binding.spProvince, true)
            setViewVisible(binding.spDate, true)
            //Show view button
            setViewVisible(binding.ivPrefer, true)
            //Load province, timing and prefer lists
            getProvince()
            getDate()
            getPrefer()
        }
    }

    private fun setSpinnerProvince(province: ArrayList<Province>) {
        val adapter = SpinnerProvinceAdapter(this@AskDetailActivity, province)
        binding.spProvince.adapter = adapter
        binding.spProvince.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner reports its initial selection once the adapter is set, so isProvince
                // gets the first entry's name even if the user never touches the spinner. The name
                // is whichever of en or th getLanguageFromModel returns.
                isProvince = getLanguageFromModel(province[position].en,province[position].th)
                //Show the selected item
                binding.tvProvince.text = isProvince
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setSpinnerDate(time: ArrayList<Day>) {
        val adapter = SpinnerTimeAdapter(this@AskDetailActivity, time)
        binding.spDate.adapter = adapter

        binding.spDate.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Keeps the display name in isTime and the entry's key in isTimeId. Only the id
                // reaches the request.
                isTime = getLanguageFromModel(time[position].en,time[position].th)
                isTimeId = time[position].id
                //Show the selected item
                binding.tvDate.text = isTime
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setAdapterPreFer(list: ArrayList<PreFer>) {
        binding.rvAskPrefer.layoutManager = LinearLayoutManager(this@AskDetailActivity)
        // The activity registers itself as the card listener before the items are set.
        val adapter = AskPreferAdapter(this@AskDetailActivity)
        binding.rvAskPrefer.adapter = adapter
        adapter.onClickCardListener = this@AskDetailActivity
        adapter.setItem(list)
    }

    /**
     * Expects an object whose keys are ids and whose values are nested objects with "en" and "th".
     * For example, {"1":{"en":"Morning","th":"x"}} becomes Day("1","Morning","x"). A value without
     * either field throws a JSONException.
     */
    private fun getTimeModelFromJsonObject(jsonObj: JSONObject): ArrayList<Day> {
        val listItem = ArrayList<Day>()
        val keys = jsonObj.keys()
        while (keys.hasNext()) {
            val keyValue = keys.next()
            // getString returns the nested object as text, which is parsed again here into its own
            // JSONObject.
            val value = JSONObject(jsonObj.getString(keyValue))
            val en = value.getString("en")
            val th = value.getString("th")
            listItem.add(Day(keyValue, en,th))
        }
        return listItem
    }

    /**
     * Parses the same id-to-{en,th} shape as getTimeModelFromJsonObject, but builds PreFer items.
     */
    private fun getPreferModelFromJsonObject(jsonObj: JSONObject): ArrayList<PreFer> {
        val listItem = ArrayList<PreFer>()
        val keys = jsonObj.keys()
        while (keys.hasNext()) {
            val keyValue = keys.next()
            val value = JSONObject(jsonObj.getString(keyValue))
            val en = value.getString("en")
            val th = value.getString("th")
            listItem.add(PreFer(keyValue, en,th))
        }
        return listItem
    }

    private fun checkFormBeforeSent() {
        // The && chain stops at the first failed check, so later fields are not checked. The
        // prefer check runs first, so the list is revealed and the id array rebuilt even if a text
        // field is empty. Phone format is tested only after the field is known to be non-empty,
        // and fax and detail are optional.
        if (checkPreferIsNotEmpty() &&
            checkFormIsNotEmpty(binding.edtName) &&
            checkFormIsNotEmpty(binding.edtPosition) &&
            checkFormIsNotEmpty(binding.edtCompany) &&
            checkFormIsNotEmpty(binding.edtPhone) &&
            isValidPhone(binding.edtPhone.text.toString().trim()) &&
            checkFormIsNotEmpty(binding.edtEmail) &&
            checkFormIsNotEmpty(isProvince,getTextToTrim(binding.tvProvince)) &&
            checkFormIsNotEmpty(isTime,getTextToTrim(binding.tvDate))
        ) {
            //Take the value after getting the prefer id
            isName = binding.edtName.text.toString().trim()
            isCompany = binding.edtCompany.text.toString().trim()
            isPosition = binding.edtPosition.text.toString().trim()
            isTel = binding.edtPhone.text.toString().trim()
            isEmail = binding.edtEmail.text.toString().trim()
            isFax = binding.edtFax.text.toString().trim()
            isOther = binding.edtDetail.text.toString().trim()
            //Show the selected values
            binding.tvProvince.text = isProvince
            binding.tvDate.text = isTime
            binding.tvPrefer.text = isPrefer
            getInQuiAdd()
        }
    }

    private fun checkPreferIsNotEmpty(): Boolean {
        // Forces the list visible before its items are read.
        binding.rvAskPrefer.visibility = View.VISIBLE
        var isCheck = false
        isPreferJsonArray = JSONArray()
        // If the prefer list never loaded, there is no adapter, and this returns false without
        // showing the alert.
        val itemCount = binding.rvAskPrefer.adapter?.itemCount ?: return false
        for (i in 0 until itemCount) {
            val holder =
                binding.rvAskPrefer.findViewHolderForAdapterPosition(i)
            if (holder != null && holder is AskPreferViewHolder) {
                holder.binding?.apply {
                    if (checkboxAskPrefer.isChecked) {
                        isCheck = true
                        // Stores the id shown in the card's hidden id text, not the display label,
                        // so the request carries prefer ids.
                        isPreferJsonArray.put(tvIdAskPrefer.text.toString())
                    }
                }
            }
        }

        if (!isCheck) {
            // The alert text is the please_choose string, a space, then tvPrefer's trimmed hint.
            showDialogAlert(false,
                getString(R.string.please_choose) + " " + getHintToTrim(binding.tvPrefer)
            )
        }
        return isCheck
    }

    private fun getProvince() {
        // These lookup requests send an empty JSON object, and the loading indicator is off.
        val jsonMain = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonMain,
                APICode.url, APICode.PROVINCE, isLoadingState = false, isBodyState = false)
    }

    private fun getDate() {
        val jsonMain = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonMain,
                APICode.url, APICode.USAGE_TIMING, isLoadingState = false, isBodyState = false)
    }

    private fun getPrefer() {
        val jsonMain = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonMain,
                APICode.url, APICode.PREFER, isLoadingState = false, isBodyState = false)
    }

    /**
     * Builds {"jsonMain": {"command": INQUIRY_ADD, "form": {...}}}. The form takes its values from
     * the fields set by getBundle, the spinner listeners and checkFormBeforeSent.
     */
    private fun getInQuiAdd() {
        val request = JSONObject()

        request.put("command", APICode.INQUIRY_ADD)

        val form: JSONObject = JSONObject()
            .put("goodsid", isGoodId)
            .put("name", isName)
            .put("position", isPosition)
            .put("company", isCompany)
            .put("email", isEmail)
            .put("tel", isTel)
            .put("fax", isFax)
            .put("province", isProvince)
            .put("usage_timing", isTimeId)
            .put("other", isOther)
            .put("prefer", isPreferJsonArray)
            .put("session", isUuid)
            .put("uid", isUid)

        request.put("form", form)

        val jsonMain = JSONObject()
        jsonMain.put("jsonMain", request)

        RetrofitClient().newInstance()
            .setNetworkCall(this, this, jsonMain,
                APICode.url, APICode.INQUIRY_ADD, isLoadingState = false, isBodyState = false)
    }

    /**
     * Each branch parses the response into its own model, then either fills the UI or shows the
     * server message in mss when type does not equal Configs.success.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        if (apiCode == APICode.PROVINCE) {
            val cmModel = Gson().fromJson(strJson, CMProvince::class.java)
            if (cmModel.type == Configs.success) {
                setSpinnerProvince(cmModel.data.province)
            } else {
                showDialogAlert(false,cmModel.mss)
            }
        } else if (apiCode == APICode.USAGE_TIMING) {
            val cmModel = Gson().fromJson(strJson, CMTime::class.java)
            if (cmModel.type == Configs.success) {
                // usage_timing is converted to text and parsed again as a JSONObject, so its keys
                // become Day ids.
                setSpinnerDate(getTimeModelFromJsonObject(JSONObject(cmModel.data.usage_timing.toString())))
            } else {
                showDialogAlert(false,cmModel.mss)
            }
        } else if (apiCode == APICode.PREFER) {
            val cmModel = Gson().fromJson(strJson, CMPerFer::class.java)
            if (cmModel.type == Configs.success) {
                // Same handling as the timing branch, with each key of prefer becoming a PreFer
                // id.
                setAdapterPreFer(getPreferModelFromJsonObject(JSONObject(cmModel.data.prefer.toString())))
            } else {
                showDialogAlert(false,cmModel.mss)
            }
        } else if (apiCode == APICode.INQUIRY_ADD) {
            val cmModel = Gson().fromJson(strJson, CMInquiryAdd::class.java)
            if (cmModel.type == Configs.success) {
                // The activity finishes only when the success dialog is dismissed, not as soon as
                // the response arrives.
                showDialogAlertListener(false, getString(R.string.done_success),object : OnDialogDismissListener {
                    override fun onDismiss() {
                        finish()
                    }
                })
            } else {
                showDialogAlert(false,cmModel.mss)
            }
        }
    }

    /**
     * Failed calls have no handler on this screen, so an error in any of the four requests leaves
     * the UI unchanged.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}

    /**
     * Card clicks are ignored here; the selected prefers are read from the checkboxes at submit
     * time.
     */
    override fun onClickPrefer(model: PreFer, isCheck: Boolean) {}
}
