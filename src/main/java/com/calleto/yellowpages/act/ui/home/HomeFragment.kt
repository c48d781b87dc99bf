/*
 * Builds the home screen: on view creation it reads zone ids, page sizes, user ids and user type
 * from the host BaseActivity's stored preferences, wires the clicks, then sends ten network
 * requests whose JSON replies all come back through onSuccessResult. That method picks a branch by
 * apiCode, parses the reply with Gson, and either fills a section (main banner pager, three
 * advertising lists, four horizontal product or business rows) or stores about-us and policy text
 * in system preferences. Pull-to-refresh sends the same ten requests again. Tapping an item opens
 * WebViewActivity and posts a history record built from fields the click handlers share. The main
 * banner keeps a Timer and a page callback that are replaced on each refresh and stopped when the
 * view is destroyed.
 */
package com.calleto.yellowpages.act.ui.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.FragmentHomeBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SlideAdvertisingAdapter
import com.calleto.yellowpages.act.ui._adapter.SlideAdvertisingTwoAdapter
import com.calleto.yellowpages.act.ui._adapter.SlidePictureAdapter
import com.calleto.yellowpages.act.ui._adapter.SlidePopularAdapter
import com.calleto.yellowpages.act.ui._adapter.SlideProductsAdapter
import com.calleto.yellowpages.act.ui._adapter.SlideRecentAdapter
import com.calleto.yellowpages.act.ui._adapter.SlideRecentBusinessAdapter
import com.calleto.yellowpages.act.ui._model.AD
import com.calleto.yellowpages.act.ui._model.Banner
import com.calleto.yellowpages.act.ui._model.Busines
import com.calleto.yellowpages.act.ui._model.CMAboutUs
import com.calleto.yellowpages.act.ui._model.CMAddHistory
import com.calleto.yellowpages.act.ui._model.CMAdvertisingBanner
import com.calleto.yellowpages.act.ui._model.CMMainBanner
import com.calleto.yellowpages.act.ui._model.CMPolicy
import com.calleto.yellowpages.act.ui._model.CMPopular
import com.calleto.yellowpages.act.ui._model.CMRecent
import com.calleto.yellowpages.act.ui._model.CMRecentBusiness
import com.calleto.yellowpages.act.ui._model.CMRecentVisitorsBanner
import com.calleto.yellowpages.act.ui._model.Catalog
import com.calleto.yellowpages.act.ui._model.CatalogPo
import com.calleto.yellowpages.act.ui._model.CatalogRe
import com.calleto.yellowpages.act.ui.blog.BlogListActivity
import com.calleto.yellowpages.act.ui.favorite.FavoriteListActivity
import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.ui.main.SplashScreenActivity
import com.calleto.yellowpages.act.ui.product.PopularListActivity
import com.calleto.yellowpages.act.ui.product.ProductCateActivity
import com.calleto.yellowpages.act.ui.product.ProductListActivity
import com.calleto.yellowpages.act.ui.product.RecentBusinessActivity
import com.calleto.yellowpages.act.ui.product.RecentListActivity
import com.calleto.yellowpages.act.ui.search.SearchAllActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * Bundle key that newInstance writes and onCreate reads back into param1.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Acts as the single ServiceResponseListener for every request it sends and as the click listener
 * for each slide adapter, so every reply and every item tap lands in one of this class's override
 * methods.
 */
class HomeFragment : Fragment(), ServiceResponseListener,
    SlideAdvertisingAdapter.OnClickBannerOneListener,
    SlideAdvertisingTwoAdapter.OnClickSetionListner,
    SlideProductsAdapter.OnClickCardListener,
    SlidePopularAdapter.OnClickPopularListener,
    SlideRecentAdapter.OnClickRecentListener,
    SlideRecentBusinessAdapter.OnClickRecentBusinessListener {
    /**
     * Host activity cast in onViewCreated; every preference read, dialog and activity launch goes
     * through it, so it must be set before setClick or setApi run.
     */
    lateinit var baseAct: BaseActivity
    /**
     * The four per-page values are read from system preferences in onViewCreated and sent as
     * "perpage" in the matching list request.
     */
    lateinit var isPopularPerPage: String
    lateinit var isProductPerPage: String
    lateinit var isRecentBusinessPerPage: String
    lateinit var isRecentPerPage: String
    private var param1: String? = null
    /**
     * Zone ids, user ids and user type are empty until onViewCreated copies them from preferences;
     * requests built before that would send empty strings.
     */
    private var isUid = ""
    private var isZoneOne = ""
    private var isZoneTwo = ""
    private var isZoneThree = ""
    /**
     * Sent as "page" in all four list requests, so each request asks for the first page of its
     * list.
     */
    private var isPage = 1
    private var isUuid = ""
    /**
     * isBid and isGid are set by an item click just before getAddHistory runs, and that call reads
     * them at once, so a later click overwriting them cannot change a body that has already been
     * built.
     */
    private var isBid = ""
    private var isGid = ""
    /**
     * Sent as "prod" in every history record.
     */
    private var isProdAddHistory = "mobile"
    private var isAgent = ""
    private var isIp = ""
    private var isUserType = ""
    private var _binding: FragmentHomeBinding? = null
    /**
     * The banner auto-advance timer and the page callback are kept here so a refresh can replace
     * them and onDestroyView can cancel the timer.
     */
    private var timer: Timer? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws,
     * which is why callback code wraps binding use in try blocks.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are present only when the fragment was made through newInstance; otherwise
        // param1 stays null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the host activity is not a BaseActivity; everything below relies on this cast.
        baseAct = activity as BaseActivity

        isZoneOne = baseAct.getSharePreSystem(requireContext(), "BANNER_ZONE_ONE", "")!!
        isZoneTwo = baseAct.getSharePreSystem(requireContext(), "BANNER_ZONE_TWO", "")!!
        isZoneThree = baseAct.getSharePreSystem(requireContext(), "BANNER_ZONE_THREE", "")!!
        isUid = baseAct.getSharePreUser(requireContext(), "uid", "")!!
        isUuid = baseAct.getSharePreUser(requireContext(), "uuid", "")!!
        isProductPerPage =
            baseAct.getSharePreSystem(requireContext(), "PRODUCT_PER_PAGE", "")!!
        isPopularPerPage =
            baseAct.getSharePreSystem(requireContext(), "PRODUCT_POPULAR_PER_PAGE", "")!!
        isRecentPerPage =
            baseAct.getSharePreSystem(requireContext(), "RECENT_PER_PAGE", "")!!
        isRecentBusinessPerPage =
            baseAct.getSharePreSystem(requireContext(), "RECENT_BUSINESS_PER_PAGE", "")!!
        isUserType = baseAct.getSharePreSystem(requireContext(), "IsUserType", "")!!

        // Only "th" and "en" change the flag and label and re-apply the language; any other short
        // name leaves the flag and label as the layout defines them.
        if (baseAct.getLanguageShortName().equals("th")) {
            binding.ivLangFlag.setBackgroundResource(R.drawable.ic_flag_thailand)
            binding.tvLang.text = "TH"
            baseAct.setLanguage(baseAct.getLanguageShortName())
        } else if (baseAct.getLanguageShortName().equals("en")) {
            binding.ivLangFlag.setBackgroundResource(R.drawable.ic_flag_english)
            binding.tvLang.text = "EN"
            baseAct.setLanguage(baseAct.getLanguageShortName())
        }

        // Click wiring comes before the requests so that the pull-to-refresh listener is already
        // in place when replies start arriving.
        setClick()
        setApi()
    }

    /**
     * Sends ten independent requests with no ordering between them; each reply is matched back to
     * its section by apiCode in onSuccessResult, so sections fill in whatever order the replies
     * arrive.
     */
    private fun setApi() {
        getBanner()
        getAdvertisingBanner()
        getAdvertisingBannerZoneTwo()
        getAdvertisingBannerZoneThree()
        getProduct()
        getPopular()
        getRecent()
        getRecentBusiness()
        getAboutUs()
        getPolicy()
    }

    private fun setClick() {
        // Refresh sends all ten requests again; the spinner is cleared by the first reply or error
        // to arrive, not after all ten have returned.
        binding.swipeRefresh.setOnRefreshListener {
            setApi()
        }
        binding.btnNavBar.setOnClickListener {
            // Looks the drawer up in the host activity's layout; the cast fails if that activity
            // has no DrawerLayout with id drawerLayout.
            val drawer = requireActivity().findViewById<View>(R.id.drawerLayout) as DrawerLayout
            drawer.openDrawer(Gravity.START)
        }
        binding.btnLanguage.setOnClickListener {
            showDialogSelectLanguage()
        }
        binding.blockSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", getString(R.string.search_new))
            bundle.putString("search", "SearchAll")
            baseAct.openActivityWithBundle(SearchAllActivity::class.java, bundle)
        }
        binding.btnMenuProducts.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvMenuProduct.text.toString())
            bundle.putString("isFromMenu", "MenuProducts")
            // Only this menu button re-applies the current language before opening its screen; the
            // business button opens the same activity without it.
            baseAct.setLanguage(baseAct.getLanguageShortName())
            baseAct.openActivityWithBundle(ProductCateActivity::class.java, bundle)
        }
        binding.btnMenuBusiness.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvMenuBusiness.text.toString())
            bundle.putString("isFromMenu", "MenuBusiness")
            baseAct.openActivityWithBundle(ProductCateActivity::class.java, bundle)
        }
        binding.btnMenuArticle.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvMenuArticle.text.toString())
            baseAct.openActivityWithBundle(BlogListActivity::class.java, bundle)
        }
        binding.btnMenuFavorite.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvMenuFavorite.text.toString())
            bundle.putString("isFromMenu", "MenuFavorite")
            // The comparisons are exact and case-sensitive: only the user types "Member", "google"
            // and "facebook" reach the favourites list, and any other value, including the empty
            // default, gets the log-in prompt.
            if (isUserType.equals("Member") || isUserType.equals("google") || isUserType.equals("facebook")) {
                baseAct.openActivityWithBundle(FavoriteListActivity::class.java, bundle)
            } else {
                baseAct.showDialogConfirm(object : OnCallBlackListener {
                    override fun onSuccess() {
                        // context?.let skips the launch if the fragment has already been detached
                        // when the user confirms.
                        context?.let { baseAct.openActivityFinish(it, LoginActivity::class.java) }
                    }
                }, getString(R.string.please_log_in))
            }
        }
        binding.btnSeeMoreSlideP1.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvProductsLatest.text.toString())
            baseAct.openActivityWithBundle(ProductListActivity::class.java, bundle)
        }
        binding.btnSeeMoreSlideP2.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvProductsPopular.text.toString())
            baseAct.openActivityWithBundle(PopularListActivity::class.java, bundle)
        }
        binding.btnSeeMoreSlideP3.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvProductsRequest.text.toString())
            baseAct.openActivityWithBundle(RecentListActivity::class.java, bundle)
        }
        binding.btnSeeMoreSlideP4.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("isTitleText", binding.tvBusinessRecent.text.toString())
            baseAct.openActivityWithBundle(RecentBusinessActivity::class.java, bundle)
        }
    }

    private fun showDialogSelectLanguage() {
        // The dialog is built from dialog_language, and its window is made transparent and
        // full-width so that the layout draws its own background and edges.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_language)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvTitleLag = dialog.findViewById<TextView>(R.id.tvTitleLag)
        val rbTH = dialog.findViewById<ImageView>(R.id.rbTH)
        val rbEN = dialog.findViewById<ImageView>(R.id.rbEN)

        tvTitleLag.text = getString(R.string.select_language)

        // Each choice closes the dialog, stores the chosen language, applies it, then goes back
        // through SplashScreenActivity via openActivityFinish, so the screens are rebuilt in the
        // new language rather than patched in place.
        rbTH.setOnClickListener {
            dialog.dismiss()
            baseAct.setLanguageDataSelectTH()
            baseAct.setLanguage(baseAct.getLanguageShortName())
            baseAct.openActivityFinish(SplashScreenActivity::class.java)
        }

        rbEN.setOnClickListener {
            dialog.dismiss()
            baseAct.setLanguageDataSelectEN()
            baseAct.setLanguage(baseAct.getLanguageShortName())
            baseAct.openActivityFinish(SplashScreenActivity::class.java)
        }
        dialog.show()
    }

    /**
     * Shows the main banners in a horizontal pager with dots and starts a 3-second auto-advance.
     * Each call replaces the previous Timer and page callback.
     */
    private fun setSlideBannerMain(model: List<Banner>) {
        try {
            // A new adapter is created on every call, so a refresh replaces the old banners
            // instead of adding to them.
            val pictureAdapter = SlidePictureAdapter(requireActivity())
            binding.vpSlideMain.adapter = pictureAdapter
            binding.vpSlideMain.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            pictureAdapter.setItem(model)
            binding.dotsIndicator.setViewPager2(binding.vpSlideMain)

            val modelSize = model.size
            // Index of the next page to show. With 3 banners it starts at 1: a tick shows page 1
            // and moves it to 2, the next tick shows page 2 and moves it to 3, and the tick after
            // that finds 3 equal to the size, resets it to 0 and shows page 0 again.
            var currentPage = 1

            // Auto-advance the banner every 3 seconds, wrapping back to the first page
            val handler = Handler()
            val runnable: Runnable = Runnable {
                if (currentPage == modelSize) {
                    currentPage = 0
                }
                try {
                    // The post-increment shows currentPage and then advances it; the inner try
                    // keeps a failing page change from ending the loop, since later ticks will
                    // still run.
                    binding.vpSlideMain.setCurrentItem(currentPage++, true)
                } catch (e: Exception) {
                }
            }
            // Cancelling the previous timer stops a refresh from leaving several timers advancing
            // the same pager.
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }, Configs.SlideBannerDelay, Configs.SlideBannerDelay)
            // Only the newest callback stays registered, so only the counter read by the active
            // timer is updated.
            pageCallback?.let { binding.vpSlideMain.unregisterOnPageChangeCallback(it) }
            pageCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the auto-advance in step with manual swipes: after the user lands on
                    // page 0, the next tick goes to page 1 rather than continuing from the old
                    // count.
                    currentPage = position + 1
                }
            }
            binding.vpSlideMain.registerOnPageChangeCallback(pageCallback!!)
        } catch (e: Exception) {
        }
    }

    private fun setSlideAdvertisingBanner(model: List<AD>) {
        try {
            // The advertising zones use vertical lists while the product rows below are
            // horizontal; each call creates a new adapter, so a refresh replaces the list.
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvAdvertising.layoutManager = layoutManager
            val adapter = SlideAdvertisingAdapter(requireActivity())
            binding.rvAdvertising.adapter = adapter
            adapter.setOnClickBannerZoneOneListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    /**
     * Zone one and zone three both route their taps here, because both use SlideAdvertisingAdapter
     * with this fragment as the zone-one listener; the tapped ad's target is opened as a web link.
     */
    override fun onClickBannerZoneOneList(model: AD) {
        val bundle = Bundle()
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.target)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun setSlideAdvertisingTwo(model: List<AD>) {
        try {
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvAdvertisingZonTwo.layoutManager = layoutManager
            val adapter = SlideAdvertisingTwoAdapter(requireActivity())
            binding.rvAdvertisingZonTwo.adapter = adapter
            adapter.setOnClickListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles taps from the zone-two list only, which uses SlideAdvertisingTwoAdapter, and opens
     * the ad's target the same way as zone one.
     */
    override fun onClickBannerZoneTwoList(model: AD) {
        val bundle = Bundle()
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.target)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun setSlideAdvertisingThree(model: List<AD>) {
        try {
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvAdvertisingZonThree.layoutManager = layoutManager
            // Zone three reuses the zone-one adapter type and listener, so its taps go to
            // onClickBannerZoneOneList.
            val adapter = SlideAdvertisingAdapter(requireActivity())
            binding.rvAdvertisingZonThree.adapter = adapter
            adapter.setOnClickBannerZoneOneListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    private fun setSlideProducts(model: List<Catalog>) {
        try {
            val layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.rvProductsLatest.layoutManager = layoutManager
            val adapter = SlideProductsAdapter(requireActivity())
            binding.rvProductsLatest.adapter = adapter
            adapter.setOnClickCardListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the item's landing page using its Thai name as the title, whatever the current
     * language, and then records the visit with both the business and goods ids.
     */
    override fun onClickSlideProduct(model: Catalog) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.humanname.th)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.landingpage)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
        // The ids must be set before getAddHistory, which copies these fields into the request
        // body.
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    private fun setSlidePopular(model: List<CatalogPo>) {
        try {
            val layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.rvProductsPopular.layoutManager = layoutManager
            val adapter = SlidePopularAdapter(requireActivity())
            binding.rvProductsPopular.adapter = adapter
            adapter.setOnClickPopularListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as onClickSlideProduct for the popular row: open the landing page, then record the
     * business and goods ids.
     */
    override fun onClickSlidePopular(model: CatalogPo) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.humanname.th)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.landingpage)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    private fun setSlideRecent(model: List<CatalogRe>) {
        try {
            val layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.rvProductsRequest.layoutManager = layoutManager
            val adapter = SlideRecentAdapter(requireActivity())
            binding.rvProductsRequest.adapter = adapter
            adapter.setOnClickRecentListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as onClickSlideProduct for the recent row.
     */
    override fun onClickSlideRecent(model: CatalogRe) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.humanname.th)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.landingpage)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
        isBid = model.businessid
        isGid = model.goodsid
        getAddHistory()
    }

    private fun setSlideRecentBusiness(model: List<Busines>) {
        try {
            val layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.rvBusinessRecent.layoutManager = layoutManager
            val adapter = SlideRecentBusinessAdapter(requireActivity())
            binding.rvBusinessRecent.adapter = adapter
            adapter.setOnClickRecentBusinessListener(this)
            adapter.setItem(model)
        } catch (e: Exception) {
        }
    }

    override fun onClickSlideRecentBusiness(model: Busines) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.humanname.th)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.landingpage)
        baseAct.openActivityWithBundle(WebViewActivity::class.java, bundle)
        // Only the business id is set here. isGid is cleared so no goods id is sent with this
        // history record.
        isBid = model.businessid
        isGid = ""
        getAddHistory()
    }

    /**
     * Requests go out only while a context is present; a detached fragment sends nothing and the
     * section keeps its old content.
     */
    private fun getBanner() {
        val body = JSONObject()
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(
                    it, this, body,
                    APICode.url, APICode.MAIN_BANNER, false, false
                )
        }
    }

    /**
     * Zones one to three send the same request shape and differ only in the zone id read from
     * preferences and in the apiCode that routes the reply.
     */
    private fun getAdvertisingBanner() {
        val body = JSONObject()
        body.put("zone", isZoneOne)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(
                    it, this, body,
                    APICode.url, APICode.ADVERTISING_BANNER_ZONE_ONE, false, false
                )
        }
    }

    private fun getAdvertisingBannerZoneTwo() {
        val body = JSONObject()
        body.put("zone", isZoneTwo)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(
                    it, this, body,
                    APICode.url, APICode.ADVERTISING_BANNER_ZONE_TWO, false, false
                )
        }
    }

    private fun getAdvertisingBannerZoneThree() {
        val body = JSONObject()
        body.put("zone", isZoneThree)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(
                    it, this, body,
                    APICode.url, APICode.ADVERTISING_BANNER_ZONE_THREE, false, false
                )
        }
    }

    /**
     * Latest products are requested under RECENT_VISITORS_BANNER, and onSuccessResult maps that
     * code to setSlideProducts.
     */
    private fun getProduct() {
        val body = JSONObject()
        // For example, with uid "u1" and PRODUCT_PER_PAGE "10" the body is
        // {"uid":"u1","page":1,"perpage":"10"}; perpage goes as the stored string, not a number.
        body.put("uid", isUid)
        body.put("page", isPage)
        body.put("perpage", isProductPerPage)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(it, this, body,
                    APICode.url, APICode.RECENT_VISITORS_BANNER, false, false
                )
        }
    }

    private fun getPopular() {
        val body = JSONObject()
        body.put("uid", isUid)
        body.put("page", isPage)
        body.put("perpage", isPopularPerPage)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(it, this, body,
                    APICode.url, APICode.RECENT_POPULAR, false, false
                )
        }
    }

    private fun getRecent() {
        val body = JSONObject()
        body.put("uid", isUid)
        body.put("page", isPage)
        body.put("perpage", isRecentPerPage)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(it, this, body,
                    APICode.url, APICode.RECENT, false, false
                )
        }
    }

    private fun getRecentBusiness() {
        val body = JSONObject()
        body.put("uid", isUid)
        body.put("page", isPage)
        body.put("perpage", isRecentBusinessPerPage)
        context?.let {
            RetrofitClient().newInstance()
                .setNetworkCall(
                    it, this, body,
                    APICode.url, APICode.RECENT_BUSINESS, false, false
                )
        }
    }

    /**
     * Unlike the list requests, this and the next two use requireActivity, which throws if the
     * fragment is no longer attached when they are called.
     */
    private fun getAboutUs() {
        val body = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(
                requireActivity(), this, body,
                APICode.url, APICode.ABOUT_US, false, true
            )
    }

    private fun getPolicy() {
        val body = JSONObject()
        RetrofitClient().newInstance()
            .setNetworkCall(
                requireActivity(), this, body,
                APICode.url, APICode.POLICY, false, false
            )
    }

    /**
     * Builds the body from the shared fields at call time, so each record carries the ids of the
     * click that triggered it together with the stored uid and uuid as "session".
     */
    private fun getAddHistory() {
        val body = JSONObject()
        body.put("uid", isUid)
        body.put("prod", isProdAddHistory)
        body.put("bid", isBid)
        body.put("gid", isGid)
        body.put("session", isUuid)
        body.put("agent", isAgent)
        body.put("ip", isIp)
        RetrofitClient().newInstance()
            .setNetworkCall(
                requireActivity(), this, body,
                APICode.url, APICode.ADD_HISTORY, false, false
            )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            // Runs before parsing so that any reply, successful or not, stops the refresh spinner;
            // the try absorbs the failure when the view has already been destroyed and binding
            // throws.
            binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
        try {
            // Each branch follows one pattern: parse into the model class for that apiCode, render
            // or store on a success type, otherwise show the server's mss text in an alert. A
            // parse error or missing field lands in the outer catch, and the section is left as it
            // was.
            if (apiCode == APICode.MAIN_BANNER) {
                val data = Gson().fromJson(strJson, CMMainBanner::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideBannerMain(data.data.banner)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.ADVERTISING_BANNER_ZONE_ONE) {
                val data = Gson().fromJson(strJson, CMAdvertisingBanner::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideAdvertisingBanner(data.data.ads)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.ADVERTISING_BANNER_ZONE_TWO) {
                val data = Gson().fromJson(strJson, CMAdvertisingBanner::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideAdvertisingTwo(data.data.ads)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.ADVERTISING_BANNER_ZONE_THREE) {
                val data = Gson().fromJson(strJson, CMAdvertisingBanner::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideAdvertisingThree(data.data.ads)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.RECENT_VISITORS_BANNER) {
                val data = Gson().fromJson(strJson, CMRecentVisitorsBanner::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideProducts(data.data.catalog)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.RECENT_POPULAR) {
                val data = Gson().fromJson(strJson, CMPopular::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlidePopular(data.data.catalog)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.RECENT) {
                val data = Gson().fromJson(strJson, CMRecent::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideRecent(data.data.catalog)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.RECENT_BUSINESS) {
                val data = Gson().fromJson(strJson, CMRecentBusiness::class.java)
                if (data.type.equals(Configs.success)) {
                    setSlideRecentBusiness(data.data.business)
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.ABOUT_US) {
                val data = Gson().fromJson(strJson, CMAboutUs::class.java)
                if (data.type.equals(Configs.success)) {
                    // The about-us text is not shown here; the version getLanguageFromModel picks
                    // from en and th is stored under "isDetail" for other screens to read.
                    baseAct.setSharePreSystem(
                        requireActivity(),
                        "isDetail",
                        baseAct.getLanguageFromModel(data.data.content.en, data.data.content.th)
                    )
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.POLICY) {
                val data = Gson().fromJson(strJson, CMPolicy::class.java)
                if (data.type.equals(Configs.success)) {
                    // Terms and privacy are stored as two separate preference entries, each
                    // resolved for the current language from its en and th versions.
                    baseAct.setSharePreSystem(
                        requireActivity(),
                        "DetailTermsAndConditions",
                        baseAct.getLanguageFromModel(
                            data.data.terms_and_conditions.en,
                            data.data.terms_and_conditions.th
                        )
                    )

                    baseAct.setSharePreSystem(
                        requireActivity(),
                        "DetailPrivacy",
                        baseAct.getLanguageFromModel(data.data.privacy.en, data.data.privacy.th)
                    )
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            } else if (apiCode == APICode.ADD_HISTORY) {
                // A history reply changes nothing on screen; only a non-success type produces an
                // alert.
                val data = Gson().fromJson(strJson, CMAddHistory::class.java)
                if (data.type.equals(Configs.success)) {
                    data.data.status
                } else {
                    baseAct.showDialogAlert(false, data.mss)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Failures show nothing. Each section keeps whatever it displayed before, and the refresh
     * spinner is cleared.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {
            binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the auto-advance so the timer does not keep posting page changes to a pager whose
        // binding is about to be cleared.
        timer?.cancel()
        // After this, late network replies reach the try blocks in onSuccessResult and
        // onErrorResult, where the binding access throws and is caught.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

}
