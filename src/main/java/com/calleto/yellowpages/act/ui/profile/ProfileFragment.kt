/*
 * Shows the account screen: a guest view with sign-in prompts, or a signed-in view with the
 * avatar, name, email and inline-editable profile fields. onViewCreated copies the user type and
 * profile values from the shared preferences into fields. setView then builds the screen by user
 * type, and setClick wires the menu rows. Every edit, including a new avatar from
 * ProfileFragmentSetViewListener, writes into the shared jsonMain and sends it with getProFile;
 * onSuccessResult chains USER_PROFILE_EDIT to USER_INFO, which rewrites the preferences and the
 * labels. Sign-out runs through a confirm dialog, then SESSION, then LOGOUT, then a reset to the
 * splash screen.
 */
package com.calleto.yellowpages.act.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.FragmentProfileBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMUserInfo
import com.calleto.yellowpages.act.ui.favorite.FavoriteListActivity
import com.calleto.yellowpages.act.ui.history.HistoryCatalogActivity
import com.calleto.yellowpages.act.ui.history.HistoryRecentActivity
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.main.SplashScreenActivity
import com.calleto.yellowpages.act.ui.resetpass.ResetPasswordActivity
import com.calleto.yellowpages.act.utils.CameraUtils
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONArray
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"

class ProfileFragment : Fragment() , ServiceResponseListener {
    private var param1: String? = null

    /**
     * Backing view binding, non-null only from onCreateView until onDestroyView; the binding
     * getter below throws if read outside that window.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Host activity, set in onViewCreated. The host must be a BaseActivity or the cast there
     * throws. The listener classes in this package reach the host through this field, which is why
     * it is internal.
     */
    internal lateinit var baseAct : BaseActivity
    /**
     * User type read from the system preferences. Only "Member", "google" and "facebook" count as
     * signed in; any other value, including "" and "Guest", takes the guest paths in setView and
     * setClick.
     */
    private var isUserType = ""
    private var isUid = ""
    private var isLogout = ""
    private var isPassword = ""
    private var isUserName = ""
    /**
     * Profile values shown and edited here. The internal ones are also read by
     * ProfileFragmentSetViewListener, which resends all of them with a new avatar.
     */
    internal var isEmail = ""
    internal var isFullName = ""
    internal var isCompany = ""
    internal var isPhoneOffice = ""
    private var isImage = ""
    /**
     * Holds the data URI built from the picked photo; only ProfileFragmentSetViewListener sets it.
     */
    internal var isProfilePath = ""
    /**
     * Accumulates the edit payload for the fragment's whole life. Each setJsonArrayToJsonObject
     * call adds or replaces one key, and nothing here removes keys, so a later save also sends
     * every key set earlier, for example field_social_image after an avatar change.
     */
    private val jsonMain = JSONObject()
    /**
     * Created in setView only on the signed-in path.
     */
    private lateinit var cameraUtils : CameraUtils
    internal val binding get() = _binding!!

    companion object {
        /**
         * The argument is stored under ARG_PARAM1 and read back with the same key in onCreate().
         */
        @JvmStatic
        fun newInstance(param1: String) =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every step below needs the host, so it is captured before the preferences are read.
        baseAct = requireActivity() as BaseActivity

        // IsUserType and Password come from the system store, the rest from the user store. They
        // are read once per view creation, so values rewritten later by USER_INFO only reach these
        // fields when the view is created again.
        isUserType         = baseAct.getSharePreSystem   (requireContext(), "IsUserType", "")
        isUid              = baseAct.getSharePreUser     (requireContext(),"uid","")
        isLogout           = baseAct.getSharePreUser     (requireContext(),"LogoutToken","")
        isPassword         = baseAct.getSharePreSystem   (requireContext(), "Password", "")
        isUserName         = baseAct.getSharePreUser     (requireContext(),"Name","")
        isEmail            = baseAct.getSharePreUser     (requireContext(),"Email","")
        isFullName         = baseAct.getSharePreUser     (requireContext(),"FullName","")
        isCompany          = baseAct.getSharePreUser     (requireContext(),"CompanyName","")
        isPhoneOffice      = baseAct.getSharePreUser     (requireContext(),"Phone","")
        isImage            = baseAct.getSharePreUser     (requireContext(),"IMAGE","")

        setView()
        setClick()
    }

    /**
     * Three rows share setView's signed-in test. Guests get a confirm dialog whose listener opens
     * the login screen, and signed-in users get the target activity with the bundle. Change
     * password and sign out are not gated.
     */
    private fun setClick() {
        // Opens the login screen through openActivityFinish, with no bundle.
        binding.btnRegister.setOnClickListener {
            baseAct.openActivityFinish(LoginActivity::class.java)
        }

        binding.btnMyLatest.setOnClickListener {
            // The bundle, carrying the uid read in onViewCreated, is built before the check but
            // used only on the signed-in path.
            val bundle = Bundle()
            bundle.putString("isTitleText", getString(R.string.menu_nav_history_view))
            bundle.putString("uid",isUid)
            if(isUserType != "Member" && isUserType != "google" && isUserType != "facebook") {
                baseAct.showDialogConfirm(ProfileFragmentSetClick2Listener(this),getString(R.string.please_log_in))
            }else{
                baseAct.openActivityWithBundle(HistoryRecentActivity::class.java,bundle)
            }
        }

        binding.btnMyFavorite.setOnClickListener {
            val bundle = Bundle()
            // The title comes from the label text on screen rather than from a string resource.
            bundle.putString("isTitleText", binding.tvMyFavorite.text.toString())
            bundle.putString("isFromMenu", "MenuFavorite")
            if(isUserType != "Member" && isUserType != "google" && isUserType != "facebook") {
                baseAct.showDialogConfirm(ProfileFragmentSetClick3Listener(this),getString(R.string.please_log_in))
            }else{
                baseAct.openActivityWithBundle(FavoriteListActivity::class.java,bundle)
            }
        }

        binding.btnMyAskCatalog.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", getString(R.string.ask_shop))
            if(isUserType != "Member" && isUserType != "google" && isUserType != "facebook") {
                baseAct.showDialogConfirm(ProfileFragmentSetClick4Listener(this),getString(R.string.please_log_in))
            }else{
                baseAct.openActivityWithBundle(HistoryCatalogActivity::class.java, bundle)

            }
        }

        binding.tvChangePass.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", getString(R.string.chang_password))
            baseAct.openActivityWithBundle(ResetPasswordActivity::class.java, bundle)
        }

        // Confirming calls ProfileFragmentSetClick6Listener.onSuccess, then getSessionAPI. The
        // SESSION reply stores the session and calls logOut, and the LOGOUT reply shows the
        // success alert that resets the app.
        binding.tvSignOut.setOnClickListener {
            // The session request is made only from the confirm callback's onSuccess.
            baseAct.showDialogConfirmTwo(ProfileFragmentSetClick6Listener(this),getString(R.string.txt_alert_sign_out_main))
        }
    }

    /**
     * Builds the screen in two passes. The first handles the guest or signed-in block, the avatar
     * and the camera setup. The second is a when on isUserType that fills and locks the edit
     * fields and attaches the pencil, save and close handlers for each editable field.
     */
    private fun setView() {
        // setViewVisible is applied to the capture button for every user type, but only the
        // signed-in path below gives it a click handler.
        baseAct.setViewVisible(binding.viewProfileAvatar.ivProfileCapture, true)
        if(isUserType != "Member" && isUserType != "google" && isUserType != "facebook") {
            baseAct.setViewInVisible(binding.blockGuest,true)
        }else{
            baseAct.setViewInVisible(binding.blockMember,true)
            // EasyImage is configured against the host activity before any picture dialog can be
            // opened from the capture button.
            cameraUtils = CameraUtils().newInstance()
            cameraUtils.setEasyImage(requireActivity())

            binding.tvFullName.text = isFullName
            binding.tvShowEmail.text = isEmail

            // isImage is the stored IMAGE preference, which the USER_INFO reply rewrites after
            // each profile edit.
            baseAct.setPicGlideProfile(requireActivity(), isImage, binding.viewProfileAvatar.ivProfile)

            binding.viewProfileAvatar.ivProfileCapture.setOnClickListener {
                // The chosen picture is delivered to ProfileFragmentSetViewListener, which uploads
                // it through getProFile.
                cameraUtils.showDialogSelectPic(ProfileFragmentSetViewListener(this))
            }
        }

        // The facebook and google branches are identical: name, company and phone are editable,
        // but email is not. Member adds email editing. Any other type reaches only the else
        // branch. A change to one branch is not picked up by the others.
        when (isUserType) {
            "facebook" -> {
                baseAct.setViewInVisible(binding.blockMenuProfile,true)
                // All four fields start filled from the stored values and disabled; only the
                // pencil handlers below enable them.
                binding.edtName.setText(isFullName)
                binding.edtCompany.setText(isCompany)
                binding.edtPhone.setText(isPhoneOffice)
                binding.edtEmail.setText(isEmail)
                binding.edtName.isEnabled = false
                binding.edtCompany.isEnabled = false
                binding.edtPhone.isEnabled = false
                binding.edtEmail.isEnabled = false
                baseAct.setViewInVisible(binding.ivName,true)
                baseAct.setViewInVisible(binding.ivCompany,true)
                baseAct.setViewInVisible(binding.ivPhone,true)
                baseAct.setViewInVisible(binding.ivEmail,true)

                // Pencil: swaps its own state with the save and close icons through
                // setViewInVisible and enables the text field.
                binding.ivName.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivName,false)
                    baseAct.setViewInVisible(binding.ivNameSave,true)
                    baseAct.setViewInVisible(binding.ivNameClose,true)
                    binding.edtName.isEnabled = true
                }

                // Save runs only after the non-empty check. The trimmed name goes into isFullName,
                // then all four keys are rewritten so the request carries the full set. For
                // example, "  Ann " becomes "Ann" and is sent as field_user_fullname
                // [{"value":"Ann"}].
                binding.ivNameSave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtName)) {
                        isFullName = binding.edtName.text.toString().trim()
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                // Close reverses the icons with setViewVisible and disables the field but leaves
                // the typed text in place. isFullName keeps the last saved value, so a later save
                // of another field still sends that saved name.
                binding.ivNameClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivName,true)
                    baseAct.setViewVisible(binding.ivNameSave,false)
                    baseAct.setViewVisible(binding.ivNameClose,false)
                    binding.edtName.isEnabled = false
                }

                binding.ivCompany.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivCompany,false)
                    baseAct.setViewInVisible(binding.ivCompanySave,true)
                    baseAct.setViewInVisible(binding.ivCompanyClose,true)
                    binding.edtCompany.isEnabled = true
                }

                // Same pattern as the name save. The order of the four puts does not matter, since
                // each writes its own key.
                binding.ivCompanySave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtCompany)) {
                        isCompany = binding.edtCompany.text.toString().trim()
                        setJsonArrayToJsonObject(isCompany, "field_org_name")
                        setJsonArrayToJsonObject(isFullName, "field_user_fullname")
                        setJsonArrayToJsonObject(isPhoneOffice, "field_office_phone")
                        setJsonArrayToJsonObject(isEmail, "mail")
                        getProFile()
                    }
                }
                binding.ivCompanyClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivCompany,true)
                    baseAct.setViewVisible(binding.ivCompanySave,false)
                    baseAct.setViewVisible(binding.ivCompanyClose,false)
                    binding.edtCompany.isEnabled = false
                }

                binding.ivPhone.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivPhone,false)
                    baseAct.setViewInVisible(binding.ivPhoneSave,true)
                    baseAct.setViewInVisible(binding.ivPhoneClose,true)
                    binding.edtPhone.isEnabled = true
                }
                // Phone save validates the trimmed text with isValidPhoneProfile instead of the
                // non-empty check.
                binding.ivPhoneSave.setOnClickListener {
                    if(baseAct.isValidPhoneProfile(binding.edtPhone.text.toString().trim())) {
                        isPhoneOffice = binding.edtPhone.text.toString().trim()
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                binding.ivPhoneClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivPhone,true)
                    baseAct.setViewVisible(binding.ivPhoneSave,false)
                    baseAct.setViewVisible(binding.ivPhoneClose,false)
                    binding.edtPhone.isEnabled = false
                }
                // For social sign-ins the email pencil, save and close icons get setViewGone, and
                // no email handlers are attached in this branch.
                baseAct.setViewGone(binding.ivEmail)
                baseAct.setViewGone(binding.ivEmailSave)
                baseAct.setViewGone(binding.ivEmailClose)
            }
            "google" -> {
                // Same setup and handlers as the facebook branch.
                baseAct.setViewInVisible(binding.blockMenuProfile,true)
                binding.edtName.setText(isFullName)
                binding.edtCompany.setText(isCompany)
                binding.edtPhone.setText(isPhoneOffice)
                binding.edtEmail.setText(isEmail)
                binding.edtName.isEnabled = false
                binding.edtCompany.isEnabled = false
                binding.edtPhone.isEnabled = false
                binding.edtEmail.isEnabled = false
                baseAct.setViewInVisible(binding.ivName,true)
                baseAct.setViewInVisible(binding.ivCompany,true)
                baseAct.setViewInVisible(binding.ivPhone,true)
                baseAct.setViewInVisible(binding.ivEmail,true)

                binding.ivName.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivName,false)
                    baseAct.setViewInVisible(binding.ivNameSave,true)
                    baseAct.setViewInVisible(binding.ivNameClose,true)
                    binding.edtName.isEnabled = true
                }

                binding.ivNameSave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtName)) {
                        isFullName = binding.edtName.text.toString().trim()
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                binding.ivNameClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivName,true)
                    baseAct.setViewVisible(binding.ivNameSave,false)
                    baseAct.setViewVisible(binding.ivNameClose,false)
                    binding.edtName.isEnabled = false
                }

                binding.ivCompany.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivCompany,false)
                    baseAct.setViewInVisible(binding.ivCompanySave,true)
                    baseAct.setViewInVisible(binding.ivCompanyClose,true)
                    binding.edtCompany.isEnabled = true
                }

                binding.ivCompanySave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtCompany)) {
                        isCompany = binding.edtCompany.text.toString().trim()
                        setJsonArrayToJsonObject(isCompany, "field_org_name")
                        setJsonArrayToJsonObject(isFullName, "field_user_fullname")
                        setJsonArrayToJsonObject(isPhoneOffice, "field_office_phone")
                        setJsonArrayToJsonObject(isEmail, "mail")
                        getProFile()
                    }
                }
                binding.ivCompanyClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivCompany,true)
                    baseAct.setViewVisible(binding.ivCompanySave,false)
                    baseAct.setViewVisible(binding.ivCompanyClose,false)
                    binding.edtCompany.isEnabled = false
                }

                binding.ivPhone.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivPhone,false)
                    baseAct.setViewInVisible(binding.ivPhoneSave,true)
                    baseAct.setViewInVisible(binding.ivPhoneClose,true)
                    binding.edtPhone.isEnabled = true
                }
                binding.ivPhoneSave.setOnClickListener {
                    if(baseAct.isValidPhoneProfile(binding.edtPhone.text.toString().trim())) {
                        isPhoneOffice = binding.edtPhone.text.toString().trim()
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                binding.ivPhoneClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivPhone,true)
                    baseAct.setViewVisible(binding.ivPhoneSave,false)
                    baseAct.setViewVisible(binding.ivPhoneClose,false)
                    binding.edtPhone.isEnabled = false
                }
                baseAct.setViewGone(binding.ivEmail)
                baseAct.setViewGone(binding.ivEmailSave)
                baseAct.setViewGone(binding.ivEmailClose)
            }
            "Member" -> {
                // Same as the social branches, plus the email pencil, save and close handlers
                // below.
                baseAct.setViewInVisible(binding.blockMenuProfile,true)
                binding.edtName.setText(isFullName)
                binding.edtCompany.setText(isCompany)
                binding.edtPhone.setText(isPhoneOffice)
                binding.edtEmail.setText(isEmail)
                binding.edtName.isEnabled = false
                binding.edtCompany.isEnabled = false
                binding.edtPhone.isEnabled = false
                binding.edtEmail.isEnabled = false
                baseAct.setViewInVisible(binding.ivName,true)
                baseAct.setViewInVisible(binding.ivCompany,true)
                baseAct.setViewInVisible(binding.ivPhone,true)
                baseAct.setViewInVisible(binding.ivEmail,true)

                binding.ivName.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivName,false)
                    baseAct.setViewInVisible(binding.ivNameSave,true)
                    baseAct.setViewInVisible(binding.ivNameClose,true)
                    binding.edtName.isEnabled = true
                }

                binding.ivNameSave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtName)) {
                        isFullName = binding.edtName.text.toString().trim()
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                binding.ivNameClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivName,true)
                    baseAct.setViewVisible(binding.ivNameSave,false)
                    baseAct.setViewVisible(binding.ivNameClose,false)
                    binding.edtName.isEnabled = false
                }

                binding.ivCompany.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivCompany,false)
                    baseAct.setViewInVisible(binding.ivCompanySave,true)
                    baseAct.setViewInVisible(binding.ivCompanyClose,true)
                    binding.edtCompany.isEnabled = true
                }

                binding.ivCompanySave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtCompany)) {
                        isCompany = binding.edtCompany.text.toString().trim()
                        setJsonArrayToJsonObject(isCompany, "field_org_name")
                        setJsonArrayToJsonObject(isFullName, "field_user_fullname")
                        setJsonArrayToJsonObject(isPhoneOffice, "field_office_phone")
                        setJsonArrayToJsonObject(isEmail, "mail")
                        getProFile()
                    }
                }
                binding.ivCompanyClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivCompany,true)
                    baseAct.setViewVisible(binding.ivCompanySave,false)
                    baseAct.setViewVisible(binding.ivCompanyClose,false)
                    binding.edtCompany.isEnabled = false
                }

                binding.ivPhone.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivPhone,false)
                    baseAct.setViewInVisible(binding.ivPhoneSave,true)
                    baseAct.setViewInVisible(binding.ivPhoneClose,true)
                    binding.edtPhone.isEnabled = true
                }
                binding.ivPhoneSave.setOnClickListener {
                    if(baseAct.isValidPhoneProfile(binding.edtPhone.text.toString().trim())) {
                        isPhoneOffice = binding.edtPhone.text.toString().trim()
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isEmail,"mail")
                        getProFile()
                    }
                }
                binding.ivPhoneClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivPhone,true)
                    baseAct.setViewVisible(binding.ivPhoneSave,false)
                    baseAct.setViewVisible(binding.ivPhoneClose,false)
                    binding.edtPhone.isEnabled = false
                }

                binding.ivEmail.setOnClickListener {
                    baseAct.setViewInVisible(binding.ivEmail,false)
                    baseAct.setViewInVisible(binding.ivEmailSave,true)
                    baseAct.setViewInVisible(binding.ivEmailClose,true)
                    binding.edtEmail.isEnabled = true
                }

                // Email save only checks for non-empty text; the trimmed address is sent under the
                // mail key along with the other three fields.
                binding.ivEmailSave.setOnClickListener {
                    if(baseAct.checkFormIsNotEmptyProfile(binding.edtEmail)) {
                        isEmail = binding.edtEmail.text.toString().trim()
                        setJsonArrayToJsonObject(isEmail,"mail")
                        setJsonArrayToJsonObject(isFullName,"field_user_fullname")
                        setJsonArrayToJsonObject(isCompany,"field_org_name")
                        setJsonArrayToJsonObject(isPhoneOffice,"field_office_phone")
                        getProFile()
                    }
                }

                binding.ivEmailClose.setOnClickListener {
                    baseAct.setViewVisible(binding.ivEmail,true)
                    baseAct.setViewVisible(binding.ivEmailSave,false)
                    baseAct.setViewVisible(binding.ivEmailClose,false)
                    binding.edtEmail.isEnabled = false
                }
            }
            else ->{
                // Unknown user types, including guests, pass false for blockMenuProfile and get no
                // field handlers.
                baseAct.setViewInVisible(binding.blockMenuProfile,false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Sends an empty body to the logout endpoint; the reply comes back to onSuccessResult as
     * LOGOUT. It is called only from the SESSION branch, so a session reply is always stored
     * first. With no context the call is skipped silently.
     */
    private fun logOut(){
        val body = JSONObject()

        val context = context

        if (context != null) {
            RetrofitClient().newInstance().setNetworkCall(context,this, body, APICode.urlLogout, APICode.LOGOUT, false, true)
        }
    }

    /**
     * Internal so ProfileFragmentSetClick6Listener can start sign-out. The reply is handled as
     * SESSION, and with no context the call is skipped without an error.
     */
    internal fun getSessionAPI() {
        val body = JSONObject()
        val context = context

        if (context != null) {
            RetrofitClient().newInstance().setNetworkCall(context,this, body, APICode.urlSession, APICode.SESSION, false, false)
        }
    }
    /**
     * Fetches the current user after a successful edit. Unlike the two calls above, it uses
     * requireActivity(), which throws if the fragment is detached.
     */
    private fun getUserInfoAPI(){
        val body = JSONObject()
        RetrofitClient().newInstance().setNetworkCall(requireActivity(),this, body, APICode.urlUserInfo, APICode.USER_INFO, false, false)
    }
    /**
     * Wraps one value in a single-element array: ("Ann", "field_user_fullname") puts
     * field_user_fullname = [{"value":"Ann"}] into jsonMain, replacing any earlier array under
     * that key.
     */
    internal fun setJsonArrayToJsonObject(strValue: String, nameObject : String) {
        val item = JSONObject()
        val jsonArray = JSONArray()
        item.put("value", strValue)
        jsonArray.put(item)
        jsonMain.put(nameObject, jsonArray)
    }

    /**
     * Nests the accumulated jsonMain under the key "jsonMain" in a new body, giving {"jsonMain":
     * {...}}; jsonMain itself is not cleared. The reply arrives as USER_PROFILE_EDIT.
     */
    internal fun getProFile(){
        val body = JSONObject()
        body.put("jsonMain", jsonMain)
        RetrofitClient().newInstance().setNetworkCall(requireActivity(),this, body, APICode.urlEditProfile, APICode.USER_PROFILE_EDIT, false, true)
    }

    /**
     * Dispatches on apiCode. SESSION and USER_PROFILE_EDIT each start a follow-up call, LOGOUT and
     * USER_INFO end their chains, and any other code is ignored.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        if(apiCode == APICode.SESSION) {
            // The session is stored only while a context exists, but logOut is called either way
            // and skips itself without a context.
            context?.let { baseAct.setSharePreUser(it,"session",strJson)  }
            logOut()
        }else if(apiCode == APICode.LOGOUT){
            baseAct.showDialogAlertListener(false ,getString(R.string.logout_success), object : OnDialogDismissListener{
                override fun onDismiss() {
                    // Writing "Guest" to IsUserType in the system store, where onViewCreated reads
                    // it, makes the next screen take the guest paths.
                    baseAct.clearSharePreUser()
                    baseAct.setSharePreSystem(requireActivity(),"IsUserType","Guest")
                    baseAct.openActivityFinish(SplashScreenActivity::class.java)
                }
            })
        }else if(apiCode == APICode.USER_INFO){
            // Each CMUserInfo field is written back under the same preference key that
            // onViewCreated reads, plus uuid.
            val resultUser: CMUserInfo = Gson().fromJson(strJson, CMUserInfo::class.java)
            baseAct.setSharePreUser(baseAct,"uid",resultUser.uid)
            baseAct.setSharePreUser(baseAct,"uuid",resultUser.uuid)
            baseAct.setSharePreUser(baseAct,"Name",resultUser.username)
            baseAct.setSharePreUser(baseAct,"Email",resultUser.email)
            baseAct.setSharePreUser(baseAct,"FullName",resultUser.name)
            baseAct.setSharePreUser(baseAct,"CompanyName",resultUser.org_name)
            baseAct.setSharePreUser(baseAct,"Phone",resultUser.office_phone)
            baseAct.setSharePreUser(baseAct,"IMAGE",resultUser.image)
            // The labels are updated only while the view still exists. A USER_INFO reply arriving
            // after onDestroyView() only updates the preferences.
            _binding?.let {
                it.tvFullName.text = resultUser.name
                it.tvShowEmail.text = resultUser.email
            }

        } else if(apiCode == APICode.USER_PROFILE_EDIT){
            // The edit reply body is not read; a USER_INFO fetch refreshes the stored profile
            // instead.
            getUserInfoAPI()
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded to cameraUtils, which guests never get. Cancelled
        // or failed picks are ignored here.
        if (resultCode == Activity.RESULT_OK && ::cameraUtils.isInitialized) {
            cameraUtils.setActivityResult(requestCode,resultCode,data)
        }
    }

}
