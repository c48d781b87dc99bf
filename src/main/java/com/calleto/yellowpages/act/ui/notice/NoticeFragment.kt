/*
 * Lists notifications and opens a tapped one in NoticeDetailActivity. After the view is created,
 * setView reads the page size from shared preferences and calls getNotice, which posts page and
 * perpage as JSON through RetrofitClient. The reply arrives in onSuccessResult or onErrorResult,
 * because the fragment passes itself as the ServiceResponseListener. A success reply is parsed by
 * Gson into CMNotifications and handed to setAdapterList; any other type shows the server message
 * in a dialog. Pull-to-refresh sends the same request again, and callbacks wrap view access in try
 * blocks because onDestroyView clears the binding.
 */
package com.calleto.yellowpages.act.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.FragmentNoticeBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMNotifications
import com.calleto.yellowpages.act.ui._model.Notification
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.notice._adapter.NoticeAdapter
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

class NoticeFragment : Fragment(), ServiceResponseListener, NoticeAdapter.OnClickCardListener {
    private var _binding: FragmentNoticeBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var baseAct: BaseActivity

    private var param1: String? = null

    /**
     * Starts at 1 and is not changed in this file, so every request and refresh asks for page 1.
     */
    private var isPage: Int = 1
    /**
     * Filled in setView from the "NOTICE_PER_PAGE" preference, which defaults to an empty string,
     * and sent unchanged as "perpage".
     */
    private var isPerPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a BaseActivity or this cast throws. It is assigned before
        // setView, which uses it.
        baseAct = (activity as BaseActivity)

        setView()
        setClick()
    }

    private fun setView() {
        baseAct.setViewInVisible(binding.blockTitle.btnHeadBack, false)
        binding.blockTitle.tvHeadTitle.text = getString(R.string.notice)

        isPerPage = baseAct.getSharePreSystem(requireContext(), "NOTICE_PER_PAGE", "")

        getNotice()
    }

    private fun setClick() {
        binding.swipeRefreshNotice.setOnRefreshListener {
            getNotice()
        }
    }

    private fun setAdapterList(model: List<Notification>) {
        try {
            binding.rvList.layoutManager = LinearLayoutManager(activity)
            // Each successful reply builds a new adapter and layout manager, so the list is
            // replaced rather than appended to.
            val noticeAdapter = NoticeAdapter(activity!!)
            binding.rvList.adapter = noticeAdapter
            noticeAdapter.setOnClickCardListener(this)
            noticeAdapter.setItem(model)

        } catch (ex: Exception) {
        }
    }

    override fun onClickCard(model: Notification) {
        baseAct.isLog(model.javaClass.name, model.toString())
        val bundle = Bundle()
        // These keys must match what NoticeDetailActivity.getBundle reads: the current header
        // title, and the tapped Notification as a Serializable.
        bundle.putString("isTitleText", binding.blockTitle.tvHeadTitle.text.toString())
        bundle.putSerializable("listData", model)
        baseAct.openActivityWithBundle(NoticeDetailActivity::class.java, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getNotice() {
        // Shows the spinner for both the first load and a manual refresh; the result callbacks
        // turn it off.
        try { binding.swipeRefreshNotice.isRefreshing = true } catch (ex: Exception) { }

        val input = JSONObject()
        input.put("page", isPage)
        input.put("perpage", isPerPage)

        RetrofitClient().newInstance().setNetworkCall(activity!!,
            this@NoticeFragment, input, APICode.url,
            APICode.NOTIFICATIONS, false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try { binding.swipeRefreshNotice.isRefreshing = false } catch (ex: Exception) { }

        if (apiCode == APICode.NOTIFICATIONS) {
            val gson = Gson()
            val res = gson.fromJson(strJson, CMNotifications::class.java)
            // Only a reply whose type equals Configs.success fills the list. Otherwise res.mss is
            // shown in an alert.
            if (res.type == Configs.success) {
                setAdapterList(res.data!!.notifications)
            } else {
                baseAct.showDialogAlert(false, res.mss!!)
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
        // The error can arrive after onDestroyView, so a missing binding must not crash here.
        try { binding.swipeRefreshNotice.isRefreshing = false } catch (ex: Exception) { }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            NoticeFragment().apply {
                // param1 is stored in the arguments so that onCreate can read it back when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
