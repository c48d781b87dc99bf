/*
 * Runs the app's main screen. It hosts one content fragment in fmMain, a bottom menu, a side
 * drawer menu, a first-run guide overlay and a privacy dialog, and it reads the device location.
 * onCreate wires the click handlers, then setView loads the user's type and ids from shared
 * preferences, adds HomeFragment and picks a path: on first run it shows the privacy dialog with
 * guide step 1, otherwise it checks the location settings. Accepting the policy leads to the same
 * check, and its success path stores the last known location in the 'Lat' and 'Lon' preferences.
 * The drawer list is rebuilt each time the drawer opens, and its taps come back through
 * onClickMenuNavBar.
 */
package com.calleto.yellowpages.act.ui.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityMainBinding
import com.calleto.yellowpages.act.ui._adapter.MenuNavBarAdapter
import com.calleto.yellowpages.act.ui._model.Menu
import com.calleto.yellowpages.act.ui.askmore.AskMoreFragment
import com.calleto.yellowpages.act.ui.blog.BlogListActivity
import com.calleto.yellowpages.act.ui.contact.ContactUsActivity
import com.calleto.yellowpages.act.ui.faq.FAQActivity
import com.calleto.yellowpages.act.ui.history.HistoryCatalogActivity
import com.calleto.yellowpages.act.ui.history.HistoryRecentActivity
import com.calleto.yellowpages.act.ui.home.HomeFragment
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.map.MapActivity
import com.calleto.yellowpages.act.ui.notice.NoticeFragment
import com.calleto.yellowpages.act.ui.profile.ProfileFragment
import com.calleto.yellowpages.act.utils.PermissionUtils
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.OnCallbackClassListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

/**
 * Besides the screen itself, this class receives the drawer adapter's row taps through
 * onClickMenuNavBar and implements ServiceResponseListener with empty callbacks.
 */
class MainActivity : BaseActivity(), ServiceResponseListener, MenuNavBarAdapter.OnClickCardListener {
    /**
     * Request code given to startResolutionForResult when the location settings need changing; the
     * outcome comes back through onActivityResult with this value.
     */
    private val LOCATION_SETTING_REQUEST = 999
    private val TAG = MainActivity::class.java.simpleName
    private lateinit var binding: ActivityMainBinding
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * True for 2000 ms after a first back press; a second press inside that window exits the app.
     */
    private var isBack = false
    /**
     * Login type read from system preferences in setView; 'facebook', 'google' and 'Member' count
     * as signed in, and anything else, including the empty default, counts as a guest.
     */
    private var isTypeUser = ""
    private var isUid = ""
    private var isUuid = ""
    /**
     * HTML body of the privacy policy, which showDialogPrivacyPolicy wraps into a full page.
     */
    private var isPrivacy = ""
    /**
     * Last result of getDeviceLocation; it stays null if the fused provider has no cached fix.
     */
    private var lastKnownLocation: Location? = null
    /**
     * Set only by the success callback of checkPermissionFineLocation; getDeviceLocation does
     * nothing while it is false.
     */
    private var locationPermissionGranted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickMenuNavBar()
        setClickMenuBottom()
        setClickGuideLine()
        setView()

        // With edge-to-edge on, content draws behind the system bars, so the root view is padded
        // by their insets; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

    private fun setClickGuideLine() {
        // An empty listener makes the overlay clickable, so taps on it are consumed and do not
        // reach the screen underneath.
        binding.viewGuideLineHome.blockGuideLineMain.setOnClickListener {}
        // Skip and the last step's button both hide the overlay; each Next button shows the
        // following step.
        binding.viewGuideLineHome.btnGuideSkip.setOnClickListener {
            setViewVisible(binding.viewGuideLineHome.blockGuideLineMain, false)
        }
        binding.viewGuideLineHome.btnGuideNext01.setOnClickListener {
            setGuideLineView(2)
        }
        binding.viewGuideLineHome.btnGuideNext02.setOnClickListener {
            setGuideLineView(3)
        }
        binding.viewGuideLineHome.btnGuideNext03.setOnClickListener {
            setGuideLineView(4)
        }
        binding.viewGuideLineHome.btnGuideNext04.setOnClickListener {
            setGuideLineView(5)
        }
        binding.viewGuideLineHome.btnGuideNext05.setOnClickListener {
            setGuideLineView(6)
        }
        binding.viewGuideLineHome.btnGuideNext06.setOnClickListener {
            setViewVisible(binding.viewGuideLineHome.blockGuideLineMain, false)
        }
    }

    /**
     * Shows the guide overlay with one of its six steps. Every step view is hidden first, so a
     * value outside 1 to 6 leaves the overlay visible but empty.
     */
    private fun setGuideLineView(showView: Int) {
        // The guide is marked as seen on every step after step 1. Step 1 is marked once the
        // privacy policy is accepted. Leaving the app mid-guide still stops it from appearing on
        // the next launch.
        if (showView != 1) setSharePreSystem(this, "isShowGuideLine", true)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineMain, true)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView01, false)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView02, false)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView03, false)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView04, false)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView05, false)
        setViewVisible(binding.viewGuideLineHome.blockGuideLineView06, false)
        when (showView) {
            1 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView01, true)
            }

            2 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView02, true)
            }

            3 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView03, true)
            }

            4 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView04, true)
            }

            5 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView05, true)
            }

            6 -> {
                setViewVisible(binding.viewGuideLineHome.blockGuideLineView06, true)
            }

        }
    }


    private fun setClickMenuNavBar() {
        binding.viewNavBar.btnNavBack.setOnClickListener {
            onBackPressed()
        }
        // The guest entry in the drawer opens LoginActivity through openActivityFinish.
        binding.viewNavBar.rvNavRegister.setOnClickListener {
            openActivityFinish(LoginActivity::class.java)
        }
    }

    /**
     * Menu ids 1, 2, 4 and 5 swap the content fragment. Id 3 is never passed here, because the map
     * button opens MapActivity instead, tagged with isFromType 'MainMap'.
     */
    private fun setClickMenuBottom() {
        binding.viewMenuBottom.btnMenuHome.setOnClickListener {
            changeFragment(false, 1)
        }
        binding.viewMenuBottom.btnMenuAsk.setOnClickListener {
            changeFragment(false, 2)
        }
        binding.viewMenuBottom.btnMenuMap.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isFromType", "MainMap")
            openActivityWithBundle(MapActivity::class.java, bundle)
        }
        binding.viewMenuBottom.btnMenuNotice.setOnClickListener {
            changeFragment(false, 4)
        }
        binding.viewMenuBottom.btnMenuProfile.setOnClickListener {
            changeFragment(false, 5)
        }
    }

    private fun setView() {
        // These four values are read only here, so later changes to the preferences are not seen
        // until setView runs again.
        isTypeUser = getSharePreSystem(this, "IsUserType", "")
        isUid = getSharePreUser(this, "uid", "")
        isUuid = getSharePreUser(this, "uuid", "")
        isPrivacy = getSharePreSystem(this, "DetailPrivacy", "")
        // Passing true adds HomeFragment instead of replacing, since fmMain holds nothing yet.
        changeFragment(true, 1)

        // Only onDrawerOpened acts: the drawer's header and list are rebuilt on every open.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerOpened(drawerView: View) {
                setMenuNavBar()
            }

            override fun onDrawerClosed(drawerView: View) {}

        })
        // The permission is requested before the location check below, whose success path needs
        // locationPermissionGranted.
        checkPermissionFineLocation()
        // The flag starts false, so on first run the privacy dialog is shown on top of guide step
        // 1, and the location check waits for Accept.
        if (!getSharePreSystem(this, "isShowGuideLine", false)) {
            showDialogPrivacyPolicy()
            setGuideLineView(1)
        } else {
            showEnableLocationSetting()
        }
    }

    /**
     * The dialog cannot be dismissed by back or by outside taps, so the user must pick Accept or
     * Decline.
     */
    private fun showDialogPrivacyPolicy() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_privacy_policy)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // A transparent background, so only the layout's own background shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)

        val btnAccept: TextView = dialog.findViewById(R.id.btnAccept)
        val btnDecline: TextView = dialog.findViewById(R.id.btnDecline)
        val policyWebView: WebView = dialog.findViewById(R.id.webViewPolicy)
        setViewMargins(this, policyWebView, 16, 16, 16, 16)
        // The policy is placed inside a page that loads a font from the app's assets and sets a
        // 12px size; isPrivacy is inserted as raw markup.
        val privacyHtml = "<html><head><style type=\"text/css\">@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/sukhumvitset_medium.ttf\")" +
                "} body {" +
                "font-family: MyFont;" +
                "font-size: 12px;" +
                "}</style></head><body>" +
                "$isPrivacy" +
                "</body></html>"

        policyWebView.webChromeClient = WebChromeClient()
        policyWebView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        // Returning true in both overloads keeps every link under this client's control: mailto
        // links go to a mail app, tel links to the dialer, and any other URL is loaded in this
        // same WebView.
        policyWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, request.url)
                    startActivity(intent)
                } else if (request.url.toString().startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, request.url)
                    startActivity(intent)
                } else {
                    view.loadUrl(request.url.toString())
                }
                return true
            }

            // Older overload that WebView calls on API levels below 24, where the
            // WebResourceRequest form does not exist; it repeats the same routing.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(mailIntent)
                } else if (url.startsWith("tel:")) {
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(dialIntent)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }

        // Loaded only after the clients and settings are set, so link taps are routed from the
        // first render.
        policyWebView.loadDataWithBaseURL(null, privacyHtml, "text/html", "UTF-8", null)

        // Accept writes the same flag that setGuideLineView sets, so the dialog does not return on
        // the next launch, then runs the location check that setView skipped.
        btnAccept.setOnClickListener {
            setSharePreSystem(this, "isShowGuideLine", true)
            dialog.dismiss()
            showEnableLocationSetting()
        }
        // Decline closes the activity without storing the flag, so the dialog appears again on the
        // next launch.
        btnDecline.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }

    /**
     * With addFm true, HomeFragment is added without removing anything, which suits the first call
     * only; otherwise the fragment in fmMain is replaced. Any isMenu other than 1, 2, 4 or 5 falls
     * back to HomeFragment.
     */
    private fun changeFragment(addFm: Boolean, isMenu: Int) {
        if (addFm) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fmMain, HomeFragment.newInstance(""), "")
                .commit()
        } else {
            val fragment: Fragment = when (isMenu) {
                1 -> HomeFragment.newInstance("")
                2 -> AskMoreFragment.newInstance("")
                4 -> NoticeFragment.newInstance("")
                5 -> ProfileFragment.newInstance("")
                else -> HomeFragment.newInstance("")
            }
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fmMain, fragment, "")
                .commit()
        }

        // Status bar style per tab: 1 is transparent, 2 and 4 are white, 5 is yellow; any other
        // value leaves the bar as it was.
        when (isMenu) {
            1 -> {
                setStatusBarTransparent()
            }

            2, 4 -> {
                setStatusBarColor(getColor(R.color.white), true)
            }

            5 -> {
                setStatusBarColor(getColor(R.color.yellow), true)
            }
        }
        setMenuBottomActive(isMenu)
    }

    /**
     * All four tab icons are reset to their unselected images before one is marked. So exactly one
     * shows as selected for 1, 2, 4 or 5, and none does for any other value.
     */
    private fun setMenuBottomActive(isMenu: Int) {
        setPicGlideReSize120(this, R.drawable.ic_menu_home_no_select, binding.viewMenuBottom.ivMenuHome)
        setPicGlideReSize120(this, R.drawable.ic_menu_ask_no_select, binding.viewMenuBottom.ivMenuAsk)
        setPicGlideReSize120(this, R.drawable.ic_menu_notice_no_select, binding.viewMenuBottom.ivMenuNotice)
        setPicGlideReSize120(this, R.drawable.ic_menu_profile_no_select, binding.viewMenuBottom.ivMenuProfile)
        when (isMenu) {
            1 -> {
                setPicGlideReSize120(this, R.drawable.ic_menu_home_select, binding.viewMenuBottom.ivMenuHome)
            }

            2 -> {
                setPicGlideReSize120(this, R.drawable.ic_menu_ask_select, binding.viewMenuBottom.ivMenuAsk)
            }

            4 -> {
                setPicGlideReSize120(this, R.drawable.ic_menu_notice_select, binding.viewMenuBottom.ivMenuNotice)
            }

            5 -> {
                setPicGlideReSize120(this, R.drawable.ic_menu_profile_select, binding.viewMenuBottom.ivMenuProfile)
            }
        }
    }

    private fun setMenuNavBar() {
        // This only makes the matching header block visible; neither block is hidden here.
        when (isTypeUser) {
            "facebook", "google", "Member" -> {
                binding.viewNavBar.blockMember.visibility = View.VISIBLE
                setPicGlideProfile(this, getPictureProfileUrl(), binding.viewNavBar.viewProfile.ivProfile)
                binding.viewNavBar.tvFullName.text = getUserName()
                binding.viewNavBar.tvEmail.text = getEmail()
            }

            else -> {
                binding.viewNavBar.blockGuest.visibility = View.VISIBLE
            }
        }
        // The ids run 1 to 11 in display order.
        // onClickMenuNavBar switches on these ids, so renumbering must be done in both places.
        val itemList: MutableList<Menu> = ArrayList()
        itemList.add(Menu(1, getString(R.string.menu_nav_history_view), R.drawable.ic_nav_menu_01, false, false, 0))
        itemList.add(Menu(2, getString(R.string.menu_nav_ask_cate_last), R.drawable.ic_nav_menu_02, false, false, 0))
        itemList.add(Menu(3, getString(R.string.menu_nav_article), R.drawable.ic_nav_menu_04, false, false, 0))
        itemList.add(Menu(4, getString(R.string.menu_nav_faq), R.drawable.ic_nav_menu_06, false, false, 0))
        itemList.add(Menu(5, getString(R.string.menu_nav_notice), R.drawable.ic_nav_menu_07, true, false, 0))
        itemList.add(Menu(6, getString(R.string.menu_nav_ask_us), R.drawable.ic_nav_menu_08, false, false, 0))
        itemList.add(Menu(7, getString(R.string.menu_nav_contact_us), R.drawable.ic_nav_menu_09, false, false, 0))
        itemList.add(Menu(8, getString(R.string.menu_nav_about_us), R.drawable.ic_nav_menu_10, false, false, 0))
        itemList.add(Menu(9, getString(R.string.menu_nav_terms_and_conditions), R.drawable.ic_nav_menu_13, false, false, 0))
        itemList.add(Menu(10, getString(R.string.menu_nav_policy), R.drawable.ic_nav_menu_14, false, false, 0))
        // The last row's label is the app version filled into a format string, and
        // onClickMenuNavBar has no branch for it.
        itemList.add(Menu(11, String.format(getString(R.string.menu_nav_app_version), getVersionApp()), R.drawable.ic_nav_menu_12, false, false, 0))

        // A new layout manager and adapter are made on each drawer open, so the list is built
        // again from the current strings.
        binding.viewNavBar.rvMenuNav.layoutManager = LinearLayoutManager(this)
        val menuNavBarCategoryAdapter = MenuNavBarAdapter(this)
        binding.viewNavBar.rvMenuNav.adapter = menuNavBarCategoryAdapter
        menuNavBarCategoryAdapter.setOnClickCardListener(this)
        menuNavBarCategoryAdapter.setItem(itemList)
    }


    /**
     * Ids 5 and 11 have no branch, so tapping them does nothing here. Ids 1 and 2 need a signed-in
     * type; guests get a confirmation whose success opens LoginActivity.
     */
    override fun onClickMenuNavBar(model: Menu) {
        when (model.menu_id) {
            1 -> {
                // The tapped row's label is passed under 'isTitleText', together with the stored
                // uid.
                if (isTypeUser == "Member" || isTypeUser == "google" || isTypeUser == "facebook") {
                    val bundle = Bundle()
                    bundle.putString("isTitleText", model.menu_name)
                    bundle.putString("uid", isUid)
                    openActivityWithBundle(HistoryRecentActivity::class.java, bundle)
                } else {
                    showDialogConfirm(object : OnCallBlackListener {
                        override fun onSuccess() {
                            openActivityFinish(this@MainActivity, LoginActivity::class.java)
                        }
                    }, getString(R.string.please_log_in))
                }
            }

            2 -> {
                val bundle = Bundle()
                if (isTypeUser == "Member" || isTypeUser == "google" || isTypeUser == "facebook") {
                    bundle.putString("isTitleText", model.menu_name)
                    bundle.putString("uid", isUid)
                    bundle.putString("uuid", isUuid)
                    // HistoryCatalogActivity gets both uid and uuid, while HistoryRecentActivity
                    // gets only uid.
                    openActivityWithBundle(HistoryCatalogActivity::class.java, bundle)
                } else {
                    showDialogConfirm(object : OnCallBlackListener {
                        override fun onSuccess() {
                            openActivityFinish(this@MainActivity, LoginActivity::class.java)
                        }
                    }, getString(R.string.please_log_in))
                }
            }

            3 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                openActivityWithBundle(BlogListActivity::class.java, bundle)
            }

            4 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                openActivityWithBundle(FAQActivity::class.java, bundle)
            }

            6 -> {
                // Row 6 opens the contact bottom sheet in place, not another activity.
                setDialogContactUs()
            }

            7 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                openActivityWithBundle(ContactUsActivity::class.java, bundle)
            }

            // Rows 8 to 10 all open WebViewActivity with 'TypeWebContent' and HTML read from a
            // system preference key: 'isDetail', 'DetailTermsAndConditions' or 'DetailPrivacy'.
            8 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                bundle.putString("isFromType", "TypeWebContent")
                bundle.putString("isFromMenu", "AboutUs")
                bundle.putString("isDetail", getSharePreSystem(this, "isDetail", ""))
                openActivityWithBundle(WebViewActivity::class.java, bundle)
            }

            9 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                bundle.putString("isFromType", "TypeWebContent")
                bundle.putString("isFromMenu", "TermsAndConditions")
                bundle.putString(
                    "isDetail", getSharePreSystem(
                        this, "DetailTermsAndConditions", ""
                    )
                )
                openActivityWithBundle(WebViewActivity::class.java, bundle)
            }

            10 -> {
                val bundle = Bundle()
                bundle.putString("isTitleText", model.menu_name)
                bundle.putString("isFromType", "TypeWebContent")
                bundle.putString("isFromMenu", "Privacy")
                bundle.putString("isDetail", getSharePreSystem(this, "DetailPrivacy", ""))
                openActivityWithBundle(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * Bottom sheet that offers a call, an SMS or a copy for one fixed number. The literal appears
     * four times, so all four must change together. The ?. calls skip any view id missing from the
     * layout.
     */
    private fun setDialogContactUs() {
        val dialog = BottomSheetDialog(this, R.style.SheetDialogTransparent)
        val view = layoutInflater.inflate(R.layout.dialog_contact_us, null)
        dialog.setContentView(view)

        dialog.findViewById<TextView>(R.id.tvPhone)?.text = "0-5555-0100"
        dialog.findViewById<TextView>(R.id.btnCall)?.setOnClickListener {
            setIntentPhoneCall("0-5555-0100")
        }
        dialog.findViewById<TextView>(R.id.btnSentMsg)?.setOnClickListener {
            setIntentSendSMS("0-5555-0100")
        }
        dialog.findViewById<TextView>(R.id.btnCopyNumber)?.setOnClickListener {
            copyTextToClipboard("0-5555-0100")
        }
        dialog.findViewById<CardView>(R.id.btnCancel)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * With the drawer open, back only closes it. While the guide overlay is visible, back is
     * ignored. Otherwise the first press shows a toast and sets isBack for 2000 ms, and a second
     * press in that time calls exitApp.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (binding.viewGuideLineHome.blockGuideLineMain.visibility != View.VISIBLE) {
                if (isBack) {
                    exitApp(this)
                } else {
                    isBack = true
                    Toast.makeText(this, R.string.enter_back_again_to_exit, Toast.LENGTH_SHORT).show()
                    // The reset is posted to the main looper, the same thread that runs
                    // onBackPressed, so the two never touch isBack at the same time.
                    Handler(Looper.getMainLooper()).postDelayed({ isBack = false }, 2000)
                }
            }
        }
    }

    /**
     * Both callbacks are empty, so any result delivered here is dropped.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}

    override fun onSuccessResult(strJson: String, apiCode: String) {

    }

    /**
     * PermissionUtils decides whether to prompt. Only onSuccess changes state; onError leaves the
     * flag false.
     */
    private fun checkPermissionFineLocation() {
        PermissionUtils().checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, object :
            OnCallbackClassListener {
            override fun onSuccess() {
                locationPermissionGranted = true
            }

            override fun onError() {}
        })
    }

    /**
     * Checks whether the device settings meet a high-accuracy request. On success with a location
     * provider present, it reads the last location. A resolvable failure shows the system prompt
     * under LOCATION_SETTING_REQUEST. Other failures, and a prompt that fails to launch, are
     * ignored.
     */
    private fun showEnableLocationSetting() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { response ->
            val states = response.locationSettingsStates
            if (states!!.isLocationPresent) {
                getDeviceLocation()
            }
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(
                        this, LOCATION_SETTING_REQUEST
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Asks the fused provider for its cached last location, not a fresh fix. A non-null result is
     * stored as decimal strings in 'Lat' and 'Lon', so 13.75 becomes '13.75'. A null result writes
     * empty strings, so older coordinates are cleared. A failed task only logs and keeps the old
     * values.
     */
    private fun getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            if (locationPermissionGranted) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                val locationResult = fusedLocationProviderClient!!.lastLocation
                // Passing this activity ties the listener to its lifecycle, so the listener is
                // removed when the activity stops.
                locationResult.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        lastKnownLocation = task.result
                        if (lastKnownLocation != null) {
                            setSharePreSystem(this, "Lat", lastKnownLocation!!.latitude.toString())
                            setSharePreSystem(this, "Lon", lastKnownLocation!!.longitude.toString())
                            isLog("latitude", lastKnownLocation!!.latitude.toString())
                            isLog("longitude", lastKnownLocation!!.longitude.toString())
                        } else {
                            setSharePreSystem(this, "Lat", "")
                            setSharePreSystem(this, "Lon", "")
                        }
                    } else {
                        Log.d(TAG, "Current location is null. Using defaults.")
                        Log.e(TAG, "Exception: %s", task.exception)
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    /**
     * Forwards every result, LOCATION_SETTING_REQUEST included, to each fragment attached to the
     * support fragment manager. The activity takes no action of its own, so nothing here reads the
     * location after the user changes the settings.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

}
