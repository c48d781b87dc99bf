/*
 * Handles entry to the app's account area: a user who is already logged in gets the splash layout
 * and a user-info refresh, and anyone else gets a two-page layout with guide slides first and the
 * sign-in form second. Every network call goes through RetrofitClient with this activity as the
 * listener, and onSuccessResult dispatches each reply by its APICode. Form login runs SESSION,
 * then LOGIN, then USER_INFO, then opens MainActivity. Facebook and Google sign-in first collect
 * profile fields and convert the photo to base64, then post a social payload that also ends in
 * USER_INFO. The mutable fields carry state between click handlers, SDK callbacks and the reply
 * dispatch.
 */
package com.calleto.yellowpages.act.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.adv.utapao.service.RetrofitClient
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityLoginBinding
import com.calleto.yellowpages.act.databinding.ActivitySplashScreenBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SlideGuideLineAdapter
import com.calleto.yellowpages.act.ui._model.CMGuideLine
import com.calleto.yellowpages.act.ui._model.CMLogin
import com.calleto.yellowpages.act.ui._model.CMLoginSocial
import com.calleto.yellowpages.act.ui._model.CMPolicy
import com.calleto.yellowpages.act.ui._model.CMUserInfo
import com.calleto.yellowpages.act.ui._model.Guideline
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.main.MainActivity
import com.calleto.yellowpages.act.ui.register.RegisterActivity
import com.calleto.yellowpages.act.ui.resetpass.ForgetPasswordActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Implements ServiceResponseListener, so each RetrofitClient call made here reports back through
 * onSuccessResult or onErrorResult, tagged with the APICode constant sent with the request.
 */
class LoginActivity : BaseActivity(), ServiceResponseListener {

    /**
     * Only one of the two bindings is inflated per launch, and getBundle chooses which; on the
     * splash path bindingLogin stays uninitialized, so any access to it there would throw.
     */
    private lateinit var bindingLogin: ActivityLoginBinding
    private lateinit var bindingSplashScreen: ActivitySplashScreenBinding
    /**
     * 1 means the guide-slide page and 2 means the sign-in form; the sign-in button and the back
     * action both branch on this value.
     */
    private var isPage: Int = 1
    private var isUserName: String = ""
    private var isPassword: String = ""
    /**
     * Set to "general", "facebook" or "google" by the click handlers, and read later by
     * setLoginByType once an asynchronous result arrives.
     */
    private var isTypeLogin: String = ""
    /**
     * onActivityResult sends this request code to the Google handler and any other code to the
     * Facebook callback manager.
     */
    private val SIGN_IN_FACEBOOK = 1001
    private val SIGN_IN_GOOGLE = 1002
    /**
     * Sent as field_social_type, so the social payloads differ in this value and in the token.
     */
    private var strTypeFacebook: String = "social_auth_facebook"
    private var strTypeGoogle: String = "social_auth_google"
    private var strId: String = ""
    private var strFirstName: String = ""
    private var strLastName: String = ""
    private var strEmail: String = ""
    private var strProfilePic: String = ""
    /**
     * Social sign-in supplies no organisation or phone, so these "-" defaults fill field_org_name
     * and field_office_phone.
     */
    private var strOrgName: String = "-"
    private var strPhone: String = "-"
    /**
     * Holds a data URI once the photo conversion finishes; in the social flows setLoginByType runs
     * only from inside that conversion callback.
     */
    private var strProfilePicBase64: String = ""
    private var fbToken: String = ""
    private var googleToken: String = ""
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var fbCallbackManager: CallbackManager
    /**
     * One object is reused for every social attempt; put replaces existing keys, so a later
     * attempt overwrites all nine fields rather than adding to them.
     */
    private val jsonMain = JSONObject()
    /**
     * Kept as a field so onDestroy, and any later call to setSlideBannerMain, can cancel the timer
     * that is already running.
     */
    private var slideTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All layout selection happens in getBundle.
        getBundle()
    }

    override fun onDestroy() {
        // The timer thread keeps posting page changes until it is cancelled, so it is stopped
        // before the activity is torn down.
        slideTimer?.cancel()
        slideTimer = null
        super.onDestroy()
    }

    private fun getBundle() {
        // isLogin comes from BaseActivity and decides between the splash path and the login path.
        if (isLogin()) {
            bindingSplashScreen = ActivitySplashScreenBinding.inflate(layoutInflater)
            setContentView(bindingSplashScreen.root)
            setStatusBarColor(getColor(R.color.white), true)
            // On the splash path the only work is the user-info call, whose success handler stores
            // the profile and opens MainActivity.
            getUserInfoAPI()
        } else {
            bindingLogin = ActivityLoginBinding.inflate(layoutInflater)
            setContentView(bindingLogin.root)
            setStatusBarColor(getColor(R.color.white), true)
            val bundle = getBundleFromIntent(this)
            if (bundle != null) {
                // Any isShowPage value other than 1 or 2, including the default 0 for a missing
                // key, calls no setView, so neither block is switched and setClick never registers
                // the listeners.
                when (bundle.getInt("isShowPage", 0)) {
                    1 -> setView(1)
                    2 -> setView(2)
                }
            } else {
                // With no extras at all, the guide-slide page is shown.
                setView(1)
            }
        }
    }

    /**
     * setClick runs on every page switch, but setOnClickListener replaces the previous listener,
     * so the handlers don't stack.
     */
    private fun setView(intIsPage: Int) {
        isPage = intIsPage
        if (isPage == 1) {
            setViewShow(bindingLogin.blockPage1Slide, bindingLogin.blockPage2Login)
            // Guideline and policy are fetched again each time page 1 is shown, including on
            // return from page 2 through the back action.
            getGuideLine()
            getPolicy()
        } else if (isPage == 2) {
            setViewShow(bindingLogin.blockPage2Login, bindingLogin.blockPage1Slide)
        }
        setClick()
    }

    private fun setClick() {
        bindingLogin.btnBackPage2.setOnClickListener {
            onBackPressed()
        }
        bindingLogin.btnSkip.setOnClickListener {
            // Skipping marks the user type as Guest and enters MainActivity with no login request.
            setSharePreSystem(this, "IsUserType", "Guest")
            openActivity(MainActivity::class.java)
        }
        bindingLogin.btnSignIn.setOnClickListener {
            // The same button moves forward from page 1 to the form, and on page 2 it submits the
            // form.
            when (isPage) {
                1 -> setView(2)
                2 -> {
                    isTypeLogin = "general"
                    checkFormBeforeSent()
                }
            }
        }

        bindingLogin.btnForgetPass.setOnClickListener {
            openActivity(ForgetPasswordActivity::class.java)
        }
        bindingLogin.btnRegister.setOnClickListener {
            openActivity(RegisterActivity::class.java)
        }
        bindingLogin.btnLoginFacebook.setOnClickListener {
            isTypeLogin = "facebook"
            setSharePreSystem(this, "IsUserType", "facebook")
            // Both branches do the same thing: log out of any existing Facebook session, ask for
            // the email permission, then register the callback that receives the result.
            if (AccessToken.getCurrentAccessToken() == null) {
                LoginManager.getInstance().logOut()
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("email"))
                setSignInFacebook()
            } else {
                try {
                    LoginManager.getInstance().logOut()
                    LoginManager.getInstance()
                        .logInWithReadPermissions(this, listOf("email"))
                    setSignInFacebook()
                } catch (error: Exception) {

                }
            }
        }
        bindingLogin.btnLoginGoogle.setOnClickListener {
            isTypeLogin = "google"
            setSharePreSystem(this, "IsUserType", "google")
            // The Google flow continues in onActivityResult through handleSignInGoogleResult.
            setSignInGoogle()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the form page, back returns to the slides rather than leaving the activity.
        when (isPage) {
            1 -> super.onBackPressed()
            2 -> setView(1)
        }
    }

    private fun checkFormBeforeSent() {
        // Both fields must pass checkFormIsNotEmpty; only then are the trimmed values stored and
        // the request chain started.
        if (checkFormIsNotEmpty(bindingLogin.edtUserName)) {
            if (checkFormIsNotEmpty(bindingLogin.edtPassword)) {
                isUserName = bindingLogin.edtUserName.text.toString().trim()
                isPassword = bindingLogin.edtPassword.text.toString().trim()
                setSharePreSystem(this, "Password", isPassword)
                // Form login does not post the credentials here; the SESSION reply calls
                // setLoginByType, and that sends them through logInGeneral.
                getSessionAPI()
            }
        }
    }

    /**
     * Auto-advances the guide pager; currentPage starts at 1 because page 0 is already visible
     * when the timer begins.
     */
    private fun setSlideBannerMain(model: List<Guideline>) {
        /*=================================================================================
		Init Slide
		 =================================================================================*/
        var currentPage = 1
        val slideGuide = SlideGuideLineAdapter(this)
        bindingLogin.vpSlideMain.adapter = slideGuide
        bindingLogin.vpSlideMain.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        slideGuide.setItem(model)
        bindingLogin.dotsIndicator.setViewPager2(bindingLogin.vpSlideMain)
        val numPage = model.size
        // The Handler binds to the looper of the thread that calls this method; TimerTask.run
        // executes on the Timer's own thread, so the page change is posted back through it.
        val handler = Handler()
        // Page 1 can be shown more than once, which delivers the banner reply again, so the
        // previous timer is cancelled before the new one starts.
        slideTimer?.cancel()
        val timer = Timer()
        slideTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Runnable {
                    // With 3 slides, the ticks show pages 1 and 2; the next tick finds currentPage
                    // == 3, resets it to 0 and shows page 0, and the cycle repeats.
                    if (currentPage == numPage) {
                        currentPage = 0
                    }
                    try {
                        bindingLogin.vpSlideMain.setCurrentItem(currentPage++, true)
                    } catch (exception: Exception) {

                    }
                })
            }
        }, Configs.SlideBannerDelay, Configs.SlideBannerDelay)
        bindingLogin.vpSlideMain.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the next auto-advance one page past a manual swipe; for example, swiping
                // to page 2 makes the next tick show page 3, or wrap to 0.
                currentPage = position + 1
            }
        })
    }

    private fun signIn() {
        openActivity(MainActivity::class.java)
    }

    /**
     * Called from the SESSION reply on the form path, and from the photo-conversion callbacks on
     * the social paths.
     */
    private fun setLoginByType() {
        when (isTypeLogin) {
            "general" -> logInGeneral()
            "facebook" -> {
                // Both name and field_user_fullname take strFirstName, which the sign-in handlers
                // fill from the account's email.
                setJsonArrayToJsonObject(strFirstName, "name")
                setJsonArrayToJsonObject(strEmail, "mail")
                setJsonArrayToJsonObject(strId, "field_social_id")
                setJsonArrayToJsonObject(strTypeFacebook, "field_social_type")
                setJsonArrayToJsonObject(strProfilePicBase64, "field_social_image")
                setJsonArrayToJsonObject(fbToken, "field_social_access_token")
                setJsonArrayToJsonObject(strFirstName, "field_user_fullname")
                setJsonArrayToJsonObject(strOrgName, "field_org_name")
                setJsonArrayToJsonObject(strPhone, "field_office_phone")
                logInFacebook()
            }
            "google" -> {
                setJsonArrayToJsonObjectGoogle(strFirstName, "name")
                setJsonArrayToJsonObjectGoogle(strEmail, "mail")
                setJsonArrayToJsonObjectGoogle(strId, "field_social_id")
                setJsonArrayToJsonObjectGoogle(strTypeGoogle, "field_social_type")
                setJsonArrayToJsonObjectGoogle(strProfilePicBase64, "field_social_image")
                setJsonArrayToJsonObjectGoogle(googleToken, "field_social_access_token")
                setJsonArrayToJsonObjectGoogle(strFirstName, "field_user_fullname")
                setJsonArrayToJsonObjectGoogle(strOrgName, "field_org_name")
                setJsonArrayToJsonObjectGoogle(strPhone, "field_office_phone")
                logInGoogle()
            }
        }
    }

    /**
     * Sends an empty parameter object with isBodyState false; the reply is stored as the session
     * before the login itself is sent.
     */
    private fun getSessionAPI() {
        val param = JSONObject()
        RetrofitClient()
            .newInstance().setNetworkCall(
                this,
                this,
                param,
                APICode.urlSession,
                APICode.SESSION,
                isLoadingState = false,
                isBodyState = false
            )
    }

    /**
     * Credentials go in the request body (isBodyState true); a successful reply arrives as
     * APICode.LOGIN.
     */
    private fun logInGeneral() {
        val param = JSONObject()
        param.put("name", isUserName)
        param.put("pass", isPassword)
        RetrofitClient().newInstance().setNetworkCall(
            this, this,
            param, APICode.urlLogin, APICode.LOGIN,
            isLoadingState = false,
            isBodyState = true
        )
    }

    private fun setJsonArrayToJsonObject(strValue: String, nameObject: String) {
        val jsonNameObject = JSONObject()
        jsonNameObject.put("value", strValue)
        val jsonArrayNameObject = JSONArray()
        jsonArrayNameObject.put(jsonNameObject)
        jsonMain.put(nameObject, jsonArrayNameObject)
    }

    /**
     * The whole jsonMain object is nested under the key "jsonMain" in the parameters; the reply
     * arrives as APICode.LOGIN_SOCIAL.
     */
    private fun logInFacebook() {
        val param = JSONObject()
        param.put("jsonMain", jsonMain)
        RetrofitClient().newInstance().setNetworkCall(
            this, this,
            param, APICode.urlLoginSocial, APICode.LOGIN_SOCIAL,
            isLoadingState = false,
            isBodyState = true
        )
    }

    /**
     * Behaves exactly like setJsonArrayToJsonObject and writes into the same jsonMain.
     */
    private fun setJsonArrayToJsonObjectGoogle(strValue: String, nameObject: String) {
        val jsonNameObject = JSONObject()
        jsonNameObject.put("value", strValue)
        val jsonArrayNameObject = JSONArray()
        jsonArrayNameObject.put(jsonNameObject)
        jsonMain.put(nameObject, jsonArrayNameObject)
    }

    /**
     * Uses the same URL and code as logInFacebook; the payloads differ only in field_social_type
     * and the token values.
     */
    private fun logInGoogle() {
        val param = JSONObject()
        param.put("jsonMain", jsonMain)
        RetrofitClient().newInstance().setNetworkCall(
            this, this,
            param, APICode.urlLoginSocial, APICode.LOGIN_SOCIAL,
            isLoadingState = false,
            isBodyState = true
        )
    }

    /*=================================================================================
	Method Call API
	 =================================================================================*/
    private fun getUserInfoAPI() {
        // Used both on the splash path and as the last step after either kind of login.
        val param = JSONObject()
        RetrofitClient()
        .newInstance().setNetworkCall(
            this,
            this,
            param,
            APICode.urlUserInfo,
            APICode.USER_INFO,
            isLoadingState = false,
            isBodyState = false
        )
    }
    /**
     * Guideline and policy share APICode.url; their replies are told apart only by the APICode
     * passed with each call.
     */
    private fun getGuideLine() {
        val param = JSONObject()
        RetrofitClient()
            .newInstance().setNetworkCall(
                this,
                this,
                param,
                APICode.url,
                APICode.BANNER_INFO,
                isLoadingState = false,
                isBodyState = false
            )
    }
    private fun getPolicy() {
        val param = JSONObject()
        RetrofitClient()
            .newInstance().setNetworkCall(
                this,
                this,
                param,
                APICode.url,
                APICode.POLICY,
                isLoadingState = false,
                isBodyState = false
            )
    }

    /**
     * The replies form a chain: SESSION triggers the login, LOGIN and LOGIN_SOCIAL trigger
     * USER_INFO, and USER_INFO opens MainActivity.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.SESSION -> {
                // The raw session reply is stored as a whole, without parsing.
                setSharePreUser(this, "session", strJson)
                setLoginByType()
            }
            APICode.LOGIN -> {
                val model = Gson().fromJson(strJson, CMLogin::class.java)
                // The uid, name and both tokens from the login reply are stored before the profile
                // fetch, which then overwrites uid and Name with its own values.
                setSharePreUser(this, "uid", model.current_user.uid)
                setSharePreUser(this, "Name", model.current_user.name)
                setSharePreUser(this, "CsrfToken", model.csrf_token)
                setSharePreUser(this, "LogoutToken", model.logout_token)
                setSharePreUser(this, "isLogin", true)
                setSharePreSystem(this, "IsUserType", "Member")
                getUserInfoAPI()
            }
            APICode.LOGIN_SOCIAL -> {
                val model = Gson().fromJson(strJson, CMLoginSocial::class.java)
                setSharePreUser(this, "uid", model.current_user.uid)
                setSharePreUser(this, "Name", model.current_user.name)
                setSharePreUser(this, "CsrfToken", model.csrf_token)
                setSharePreUser(this, "LogoutToken", model.logout_token)
                setSharePreUser(this, "isLogin", true)
                setSharePreSystem(this, "IsUserType", "Member")
                setSharePreSystem(this, "IsUserType", "google")
                setSharePreSystem(this, "IsUserType", "facebook")
                getUserInfoAPI()
            }
            APICode.USER_INFO -> {
                val model = Gson().fromJson(strJson, CMUserInfo::class.java)
                setSharePreUser(this, "uid", model.uid)
                setSharePreUser(this, "uuid", model.uuid)
                setSharePreUser(this, "Name", model.username)
                setSharePreUser(this, "Email", model.email)
                setSharePreUser(this, "FullName", model.name)
                setSharePreUser(this, "CompanyName", model.org_name)
                setSharePreUser(this, "Phone", model.office_phone)
                setSharePreUser(this, "IMAGE", model.image)
                // MainActivity opens only after every profile field has been written to the user
                // preferences.
                signIn()
            }
            APICode.BANNER_INFO -> {
                val model = Gson().fromJson(strJson, CMGuideLine::class.java)
                // A reply whose type is not Configs.success shows the server's message, and no
                // slides are started.
                if (model.type == Configs.success) {
                    setSlideBannerMain(model.data.guideline)
                } else {
                    showDialogAlert(false, model.mss)
                }
            }
            APICode.POLICY -> {
                val model = Gson().fromJson(strJson, CMPolicy::class.java)
                if (model.type == Configs.success) {
                    // getLanguageFromModel picks between the English and Thai privacy texts, and
                    // the result is stored for other screens to read.
                    setSharePreSystem(this, "DetailPrivacy", getLanguageFromModel(
                        model.data.privacy.en,
                        model.data.privacy.th
                    ))
                } else {
                    showDialogAlert(false, model.mss)
                }
            }
        }
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }

    /*=================================================================================
	Method SignIn Google
	 =================================================================================*/
    private fun setSignInGoogle() {
        // Requesting an ID token with the server client id fills account.idToken, and requesting
        // email fills account.email; handleSignInGoogleResult reads both.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_google_oauth2_client_id)).requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out first keeps a previous Google session from being reused for this attempt.
        mGoogleSignInClient.signOut()
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, SIGN_IN_GOOGLE)
    }

    /**
     * getResult throws ApiException when sign-in fails, and that is caught below; a null id,
     * idToken, email or familyName instead throws NullPointerException from the !!, which this
     * catch does not handle.
     */
    private fun handleSignInGoogleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? =
                completedTask.getResult(ApiException::class.java)
            strId = account!!.id!!
            googleToken = account.idToken!!
            strFirstName = account.email!!
            strLastName = account.familyName!!
            strEmail = account.email!!
            // A missing photo URL becomes an empty string before conversion.
            strProfilePic = account.photoUrl?.toString().orEmpty() // an account may have no photo
            // The login request is sent only from this callback, so the payload always carries the
            // converted picture.
            convertUrlToBase64(strProfilePic) {
                strProfilePicBase64 = "data:image/jpeg;base64,$it"
                setLoginByType()
            }
            isLog("SignInGoogle", "id: ${account.id}")
            isLog("SignInGoogle", "idToken received")
            isLog("SignInGoogle", "givenName: ${account.givenName}")
            isLog("SignInGoogle", "familyName: ${account.familyName}")
            isLog("SignInGoogle", "email: ${account.email}")
            isLog("SignInGoogle", "photoUrl: ${account.photoUrl}")
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            isLog("SignInGoogle", "error_code=${e.statusCode}")
        }
    }

    /*=================================================================================
	Method SignIn Facebook
	 =================================================================================*/
    private fun setSignInFacebook() {
        // A new CallbackManager is created on each click; onActivityResult forwards every
        // non-Google result to whichever manager was created last.
        fbCallbackManager = CallbackManager.Factory.create()
        bindingLogin.loginButtonFB.registerCallback(fbCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    fbToken = loginResult.accessToken.token
                    isLog("SignInFacebook", "onSuccess")
                    // The Graph "me" request runs with the new token, and its callback fills the
                    // profile fields before the photo conversion starts.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { `object`, response ->
                        isLog("SignInFacebook: object", `object`.toString())
                        isLog("SignInFacebook: response", response.toString())
                        try {
                            // A null object produces the text "null" through toString; a missing
                            // key makes getString throw, which is logged, and the field keeps its
                            // earlier value.
                            strId = `object`?.getString("id").toString()
                        } catch (e: Exception) {
                            isLog("facebook", e.toString())
                        }
                        try {
                            strFirstName = `object`?.getString("email").toString()
                        } catch (e: Exception) {
                            isLog("facebook: error", e.toString())
                        }
                        try {
                            strLastName = `object`?.getString("last_name").toString()
                        } catch (e: Exception) {
                            isLog("facebook: error", e.toString())
                        }
                        try {
                            strEmail = `object`?.getString("email").toString()
                        } catch (e: Exception) {
                            isLog("facebook: error", e.toString())
                        }
                        // The picture URL comes from the template returned by getUrlPicFacebook,
                        // with strId substituted in, so a failed id lookup carries its previous or
                        // "null" value into the URL.
                        strProfilePic = java.lang.String.format(
                            getUrlPicFacebook(this@LoginActivity),
                            strId
                        )
                        convertUrlToBase64(strProfilePic) {
                            strProfilePicBase64 = "data:image/jpeg;base64,$it"
                            setLoginByType()
                        }
                    }
                    // The requested field list decides which keys the Graph object holds; only id,
                    // email and last_name are read above.
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id, first_name, last_name, email, gender, birthday, location"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Log.d("TAG", "facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Log.d("TAG", "facebook:onError", error)
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results are parsed from the returned intent; every other request code is handed
        // to the Facebook callback manager, which must have been created by then.
        if (requestCode == SIGN_IN_GOOGLE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInGoogleResult(task)
        } else {
            fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }
}
