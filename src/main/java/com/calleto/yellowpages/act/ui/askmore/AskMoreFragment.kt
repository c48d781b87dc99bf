/*
 * Runs a contact form with five fields: name, phone, email, subject and detail. When submitted, it
 * sends them as JSON to the CONTACT endpoint and reacts to the reply. setView and setClick run
 * from onViewCreated once baseAct is set. Submitting goes through checkFormBeforeSent, then
 * getContact. The network call reports back through this fragment's ServiceResponseListener
 * methods, which are tagged with the API code. A success shows a dialog whose dismissal opens
 * MainActivity; failures show the server's message.
 */
package com.calleto.yellowpages.act.ui.askmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.FragmentAskMoreBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMContact
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.main.MainActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

class AskMoreFragment : Fragment(), ServiceResponseListener {
    private var isType: String? = null
    private var _binding: FragmentAskMoreBinding? = null
    private val binding get() = _binding!!
    private lateinit var baseAct: BaseActivity

    /**
     * These hold the trimmed field values. They are filled only after all five fields pass the
     * empty check, and getContact reads them.
     */
    private var isAskName = ""
    private var isAskPhone = ""
    private var isAskEmail = ""
    private var isAskSubject = ""
    private var isAskDetail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isType = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAskMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseAct = activity as BaseActivity

        setView()
        setClick()
    }

    private fun setView(){

        binding.apply {

            blockTitle.tvHeadTitle.text = getString(R.string.ask)

            blockTitle.btnHeadBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            baseAct.setViewInVisible(blockTitle.btnHeadBack,false)

            // Ties btnSubmit to the text of edtAskDetail alone, through BaseActivity's
            // text-changed check.
            baseAct.checkFormIsNotEmptyTextChanged(edtAskDetail,btnSubmit)

        }

    }

    private fun setClick(){
        binding.apply {

            btnSubmit.setOnClickListener {
               checkFormBeforeSent()
            }

        }
    }

    /**
     * The checks run in form order and stop at the first field that checkFormIsNotEmpty rejects.
     * In that case no values are stored and no request is made.
     */
    private fun checkFormBeforeSent(){
        if (baseAct.checkFormIsNotEmpty(binding.edtAskName)) {
            if (baseAct.checkFormIsNotEmpty(binding.edtAskPhone)) {
                if (baseAct.checkFormIsNotEmpty(binding.edtAskEmail)) {
                    if (baseAct.checkFormIsNotEmpty(binding.edtAskSubject)) {
                        if (baseAct.checkFormIsNotEmpty(binding.edtAskDetail)) {

                            isAskName = binding.edtAskName.text.toString().trim()
                            isAskPhone = binding.edtAskPhone.text.toString().trim()
                            isAskEmail = binding.edtAskEmail.text.toString().trim()
                            isAskSubject = binding.edtAskSubject.text.toString().trim()
                            isAskDetail = binding.edtAskDetail.text.toString().trim()

                            getContact()

                        }
                    }
                }
            }
        }
    }

    private fun getContact(){

        // The JSON keys are fullname, telno, email, subject and detail. For example, a name typed
        // as " Ann " is sent as "Ann", since it was trimmed earlier.
        val request = JSONObject()
        request.put("fullname", isAskName)
        request.put("telno", isAskPhone)
        request.put("email", isAskEmail)
        request.put("subject", isAskSubject)
        request.put("detail", isAskDetail)
        // Passing this as the listener routes the reply to onSuccessResult or onErrorResult,
        // tagged with APICode.CONTACT.
        RetrofitClient().newInstance().setNetworkCall(requireActivity(), this, request, APICode.url, APICode.CONTACT, false, false)

    }

    override fun onSuccessResult(strJson: String, apiCode: String) {

        // Replies for any other API code are ignored.
        if (apiCode == APICode.CONTACT){

            val model = Gson().fromJson(strJson, CMContact::class.java)
            // A type equal to Configs.success means the response envelope succeeded. Any other
            // type shows the envelope's mss text.
            if (model.type == Configs.success){
                // With an envelope that succeeded, data.status picks between the success dialog
                // and an alert showing data.message.
                if (model.data.status) {

                    baseAct.showDialogAlertListener(false, getString(R.string.done_success), object : OnDialogDismissListener {
                        override fun onDismiss() {

                            // Runs only when the success dialog is dismissed, so the user sees the
                            // confirmation before MainActivity opens.
                            baseAct.openActivityFinish(MainActivity::class.java)

                        }
                    })

                } else {
                    if (!model.data.status){
                        baseAct.showDialogAlert(false,model.data.message)
                        return
                    }
                }
            }else{
                baseAct.showDialogAlert(false,model.mss)
            }

        }

    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AskMoreFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
