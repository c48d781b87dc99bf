/*
 * Reads a remote configuration document from Firestore at startup, copies its service URLs, banner
 * values and page sizes into system shared preferences, and then decides whether the app may
 * continue. Control runs from onCreate to getConfigFirebase, which either shows a blocking alert
 * or calls checkAppLastedVersion. A matching version leads to getAuthorizeAPI, whose reply comes
 * back through onSuccessResult and reaches endCheckConfigs, which opens LoginActivity. The
 * activities share state only through the system and user preference stores, and the UI language
 * is fixed from the device locale before any resources load.
 */
package com.calleto.yellowpages.act.ui.main

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.adv.utapao.service.RetrofitClient
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivitySplashScreenBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._model.CMAuthorize
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.OnDialogFullCallbackListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

class SplashScreenActivity : BaseActivity(), ServiceResponseListener {

    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Holds the localization state, so the language chosen in attachBaseContext is applied to the
     * wrapped context.
     */
    private val localizationDelegate = LocalizationApplicationDelegate()

    /**
     * Runs before onCreate, so the device language must be registered here for the wrapped context
     * to resolve strings in that language from the first layout on.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Locale.getDefault().language
        localizationDelegate.setDefaultLanguage(newBase, language)
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white), true)
        // With edge-to-edge on, content draws behind the status and navigation bars, so the root
        // view is padded by their current sizes.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Starts the startup chain; nothing else on this screen is triggered until the Firestore
        // read completes.
        getConfigFirebase()
    }

    // API GET VERSION,TOKEN FROM FIREBASE
    private fun getConfigFirebase() {
        val db = FirebaseFirestore.getInstance()
        // This is a static switch and affects every Firestore instance in the process, not just
        // this read.
        FirebaseFirestore.setLoggingEnabled(false)
        val product = "AndroidYellowPagesConfigs"
        // Used only in the log line below and does not choose which document is read.
        val build = "release"
        val docRef = db.collection(product.trim()).document("VersionProduct")

        // A Firestore task listener added without an executor runs on the main thread, so the
        // dialogs and activity calls below are made on the UI thread.
        docRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val document = task.result
                // A successful task is expected to carry a document snapshot, which this line
                // requires.
                val data = document!!.data
                isLog("FireStoreConfigs", "BuildType: $build $data")
                //ConfigsApp
                val configsApp = document.data?.get("ConfigsApp") as Map<*, *>
                val isAlertFirst = configsApp["isAlertFirst"] as Boolean
                // A missing string key does not fail: null.toString() yields the text "null", and
                // that text is what gets stored or shown.
                val isAlertText = configsApp["isAlertText"].toString()

                //ServiceUrl
                val serviceUrl = document.data?.get("ServiceUrl") as Map<*, *>
                val authorizApi = serviceUrl["AuthorizApi"].toString()
                val mainApi = serviceUrl["MainApi"].toString()
                val sessionApi = serviceUrl["sessionApi"].toString()
                val registerApi = serviceUrl["registerApi"].toString()
                val loginApi = serviceUrl["loginApi"].toString()
                val loginSocial = serviceUrl["loginSocial"].toString()
                val logoutApi = serviceUrl["logoutApi"].toString()
                val userInfoApi = serviceUrl["userInfoApi"].toString()
                val editProfileApi = serviceUrl["editProfileApi"].toString()
                val policyUrl = serviceUrl["policyUrl"].toString()
                val profileFB = serviceUrl["profileFB"].toString()
                val termAndConditionUrl = serviceUrl["termAndConditionUrl"].toString()
                //UpdateApp
                val updateApp = document.data?.get("UpdateApp") as Map<*, *>
                val isDownloadURL = updateApp["isDownloadURL"].toString()
                val isForceUpdate = updateApp["isForceUpdate"] as Boolean
                val isVersion = updateApp["isVersion"].toString()
                //DataDetail
                val dataDetail = document.data?.get("ConfigsDataDetail") as Map<*, *>
                val bannerZoneOne = dataDetail["bannerZoneOne"].toString()
                val bannerZoneTwo = dataDetail["bannerZoneTwo"].toString()
                val bannerZoneThree = dataDetail["bannerZoneThree"].toString()
                // Numbers come back as their string form, so a Firestore integer 20 is stored as
                // "20" and a double 20.0 as "20.0".
                val perPage0202 = dataDetail["perPage0202"].toString()
                val perPage0400 = dataDetail["perPage0400"].toString()
                val perPage0401 = dataDetail["perPage0401"].toString()
                val perPage0402 = dataDetail["perPage0402"].toString()
                val perPage0403 = dataDetail["perPage0403"].toString()
                val perPage0502 = dataDetail["perPage0502"].toString()
                val perPage0601 = dataDetail["perPage0601"].toString()
                val perPage0705 = dataDetail["perPage0705"].toString()
                val perPage0906 = dataDetail["perPage0906"].toString()
                val perPage0203 = dataDetail["perPage0203"].toString()
                val perPage0204 = dataDetail["perPage0204"].toString()
                val perPage0302 = dataDetail["perPage0302"].toString()
                val perPage0303 = dataDetail["perPage0303"].toString()
                val perPage0911 = dataDetail["perPage0911"].toString()

                //--> Service API
                setSharePreSystem(this, "URL_AUTHORIZ_API", authorizApi)
                setSharePreSystem(this, "URL_API", mainApi)
                setSharePreSystem(this, "URL_SESSION_API", sessionApi)
                setSharePreSystem(this, "URL_REGISTER_API", registerApi)
                setSharePreSystem(this, "URL_LOGIN_API", loginApi)
                setSharePreSystem(this, "URL_LOGIN_SOCIAL", loginSocial)
                setSharePreSystem(this, "URl_LOGOUT_API", logoutApi)
                setSharePreSystem(this, "URL_USER_INFO_API", userInfoApi)
                setSharePreSystem(this, "URL_EDIT_PROFILE_API", editProfileApi)
                setSharePreSystem(this, "URL_POLICY", policyUrl)
                setSharePreSystem(this, "URL_PROFILE_PIC_FB", profileFB)
                setSharePreSystem(this, "URL_TERM_AND_CONDITION", termAndConditionUrl)
                // --> Banner
                setSharePreSystem(this, "BANNER_ZONE_ONE", bannerZoneOne)
                setSharePreSystem(this, "BANNER_ZONE_TWO", bannerZoneTwo)
                setSharePreSystem(this, "BANNER_ZONE_THREE", bannerZoneThree)
                //--> Per Page
                setSharePreSystem(this, "PRODUCT_PER_PAGE", perPage0204)
                setSharePreSystem(this, "PRODUCT_POPULAR_PER_PAGE", perPage0202)
                setSharePreSystem(this, "RECENT_PER_PAGE", perPage0203)
                setSharePreSystem(this, "RECOMMEND_PER_PAGE", perPage0302)
                setSharePreSystem(this, "RECENT_BUSINESS_PER_PAGE", perPage0303)
                setSharePreSystem(this, "BUSINESS_PER_PAGE", perPage0400)
                setSharePreSystem(this, "ON_MAP_PER_PAGE", perPage0402)
                setSharePreSystem(this, "HISTORY_PER_PAGE", perPage0502)
                setSharePreSystem(this, "SEARCH_PER_PAGE", perPage0403)
                setSharePreSystem(this, "PRODUCTS_PER_PAGE",perPage0401)
                setSharePreSystem(this, "INQUIRY_PER_PAGE", perPage0601)
                setSharePreSystem(this, "FAVORITE_PER_PAGE", perPage0705)
                setSharePreSystem(this, "BLOG_PER_PAGE", perPage0906)
                setSharePreSystem(this, "NOTICE_PER_PAGE", perPage0911)

                //INFO TOKEN
                APICode.newInstance(this@SplashScreenActivity)
                // The device token is generated once and kept across launches, because it is
                // written only while the stored value is empty.
                if (getSharePreSystem(this@SplashScreenActivity, "DeviceToken", "").isEmpty()) {
                    val tokenId = UUID.randomUUID().toString()
                    setSharePreSystem(this@SplashScreenActivity, "DeviceToken", tokenId)
                }

                // When isAlertFirst is true, the version check and authorization never run, and
                // dismissing the alert exits the app.
                if (isAlertFirst) {
                    showDialogAlertListener(false, isAlertText, object : OnDialogDismissListener {
                        override fun onDismiss() {
                            exitApp(this@SplashScreenActivity)
                        }
                    })
                } else {
                    // CHECK APP VERSION
                    checkAppLastedVersion(isVersion, isForceUpdate, isDownloadURL)
                }

            } else {
                // Error
                showDialogAlertCloseApp(false, getString(R.string.try_again_connect_server))
            }
        }
    }

    /**
     * The dialog's cancelable flag is the inverse of isForceUpdate. With a forced update (true),
     * false is passed, so the user cannot skip the update to move on.
     */
    private fun checkAppLastedVersion(version: String, isForceUpdate: Boolean, isUrlDownload: String) {
        if (isVersionNameMatch(version)) {
            getAuthorizeAPI()
        } else {
            val title = getString(R.string.titile_up)
            val msg = getString(R.string.titile_tv_up)
            // Submit opens the download URL in a browser. Cancel goes straight to login without
            // calling the authorize API, so no token is saved on that path. Dismiss closes this
            // screen.
            showDialogDefaultListener(title, msg, !isForceUpdate, object : OnDialogFullCallbackListener {
                override fun onSubmit() {
                    openActivityIntentBrowser(this@SplashScreenActivity, isUrlDownload)
                }

                override fun onCancel() {
                    endCheckConfigs()
                }

                override fun onDismiss() {
                    finish()
                }
            })
        }
    }

    /**
     * Only "en" and "th" are handled. Any other device language is treated as "en".
     */
    private fun endCheckConfigs() {
        val currentLanguage = Locale.getDefault().language.takeIf { it == "th" } ?: "en"
        // The two branches differ only in which language-data setter runs before the shared
        // language and navigation steps.
        when (currentLanguage) {
            "en" -> {
                setLanguageDataSelectEN()
                setLanguage(getLanguageShortName())
                openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                // The fade transition is applied only when isLogin() is true. It must come right
                // after starting the activity to affect that transition.
                if (isLogin()) overridePendingTransition(R.anim.fade_in_real, R.anim.fade_out_real)
            }
            "th" -> {
                setLanguageDataSelectTH()
                setLanguage(getLanguageShortName())
                openActivityFinish(this@SplashScreenActivity, LoginActivity::class.java)
                if (isLogin()) overridePendingTransition(R.anim.fade_in_real, R.anim.fade_out_real)
            }
        }
    }

    // AUTHORIZE API
    private fun getAuthorizeAPI() {
        // The authorize request is sent with an empty JSON body.
        val jsonObject = JSONObject()
        // The reply is delivered to this activity's onSuccessResult or onErrorResult, tagged with
        // APICode.AUTHORIZE so the callback can tell it apart.
        RetrofitClient().newInstance().setNetworkCall(
            this@SplashScreenActivity, this@SplashScreenActivity, jsonObject, APICode.urlAuthorize, APICode.AUTHORIZE, false, false)
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
       // Only the authorize reply is handled here; replies with any other code are ignored.
       if (apiCode == APICode.AUTHORIZE) {
            val authorize = Gson().fromJson(strJson , CMAuthorize::class.java)
            // Success is decided by comparing the response type with Configs.success; any other
            // value shows the server message and leaves the user on this screen.
            if (authorize.type == Configs.success) {
                endCheckConfigs()
                // The token is saved after endCheckConfigs but in the same main-thread callback,
                // so it is stored before the launched activity's onCreate can run.
                setSharePreUser(this, "token", authorize.token)
            } else {
                showDialogAlert(false, authorize.mss)
            }
        }
    }
    override fun onErrorResult(msg: String, apiCode: String) {
    }
}
