/*
 * Robolectric tests of Main, entered as a guest or as a member. They cover the Home lists, the
 * first-run privacy dialog and guide, the drawer items, the contact sheet, the bottom menu,
 * refresh, the language switch and error replies. Expected counts and texts are read from the same
 * JSON documents under stubs/data, so the checks follow the data rather than fixed numbers.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui.askmore.AskMoreFragment
import com.calleto.yellowpages.act.ui.home.HomeFragment
import com.calleto.yellowpages.act.ui.main.MainActivity
import com.calleto.yellowpages.act.ui.notice.NoticeFragment
import com.calleto.yellowpages.act.ui.profile.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A document of the stand-ins' data (stubs/data). */
internal fun read(name: String): JsonObject =
    JsonParser.parseString(File(System.getProperty("stubs.data", "stubs/data"), name).readText()).asJsonObject

/** Main (drawer, bottom menu, guide, privacy dialog, contact sheet, back) and its Home tab, entered by Skip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class MainHomeTest {

    /**
     * Latitude then longitude. The privacy test reads these back as the stored Lat and Lon
     * strings.
     */
    @Before
    fun device() = placeDevice(13.74 to 100.55)

    /**
     * Zero while a list has no adapter yet, so waits can poll before the data arrives.
     */
    private fun Activity.rows(id: Int) = find<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * single() fails unless exactly one HomeFragment is attached.
     */
    private fun Activity.home() = (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Returns the HTML text of the last loadDataWithBaseURL when there was one, otherwise the last
     * URL loaded. This covers both ways WebViewActivity fills its WebView.
     */
    private fun WebView.page() = shadowOf(this).lastLoadDataWithBaseURL?.data ?: shadowOf(this).lastLoadedUrl

    /** The drawer, opened by its button and drawn until it stands open (it slides frame by frame). */
    private fun Activity.drawer(): RecyclerView {
        tap(R.id.btnNavBar)
        // An offscreen canvas the size of the configured 480 by 800 mdpi screen. Each poll draws
        // the window into it, which moves the drawer's slide on.
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        waitFor("the drawer") { window.decorView.draw(canvas); find<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START) }
        return find(R.id.rvMenuNav)
    }

    @Test
    fun skipEntersAsGuestAndHomeShowsTheServersBannersAdsAndSliders() {
        val main = guestMain()
        assertEquals("Guest", prefs("prefs_system").getString("IsUserType", ""))
        val sliders = listOf(R.id.rvProductsLatest, R.id.rvProductsPopular, R.id.rvProductsRequest, R.id.rvBusinessRecent)
        // The banner pager and all four sliders must have rows before anything is compared.
        waitFor("the home lists") { main.find<ViewPager2>(R.id.vpSlideMain).adapter?.itemCount ?: 0 > 0 && sliders.all { main.rows(it) > 0 } }
        val content = read("content.json")
        assertEquals(content["banner"].asJsonArray.size(), main.find<ViewPager2>(R.id.vpSlideMain).adapter!!.itemCount)
        // Ads are counted per zone. With zones 1, 1, 2 and 3 in the data, the three ad lists must
        // hold 2, 1 and 1 rows.
        val ads = content["ads"].asJsonArray.groupingBy { it.asJsonObject["zone"].asString }.eachCount()
        assertEquals(listOf(ads["1"], ads["2"], ads["3"]), listOf(R.id.rvAdvertising, R.id.rvAdvertisingZonTwo, R.id.rvAdvertisingZonThree).map { main.rows(it) })
        val directory = read("directory.json")
        // Sliders show at most ten rows. For example, 14 goods and 7 shops give 10 rows in each
        // product slider and 7 in the business one.
        val goods = minOf(10, directory["goods"].asJsonArray.size())
        assertEquals(listOf(goods, goods, goods, minOf(10, directory["shops"].asJsonArray.size())), sliders.map { main.rows(it) })
    }

    @Test
    fun theFirstRunAsksPrivacyAndGuidesOnceAndAcceptStoresTheLocation() {
        val login = start()
        // The privacy text is fetched in the background, and Skip is tapped only once it is
        // stored.
        waitFor("the privacy policy") { prefs("prefs_system").getString("DetailPrivacy", "")!!.isNotEmpty() }
        val main = login.apply { tap(R.id.btnSkip) }.next()
        val privacy = ShadowDialog.getLatestDialog()
        val policy = read("content.json")["policy"].asJsonObject
        // The dialog's WebView must contain the English privacy text from the data.
        waitFor("the privacy text") { privacy.findViewById<WebView>(R.id.webViewPolicy).page()?.contains(policy["privacy"].asJsonObject["en"].asString) == true }
        assertTrue(main.find<View>(R.id.blockGuideLineView01).isShown)
        dialogTap(R.id.btnAccept)
        waitFor("the location") { prefs("prefs_system").getString("Lat", "") == "13.74" }
        assertEquals("100.55", prefs("prefs_system").getString("Lon", ""))

        // A second launch shows no new privacy dialog, since the latest dialog is still the first
        // one, and the home guide stays hidden.
        val again = launch(Intent(app, MainActivity::class.java))
        assertEquals(privacy, ShadowDialog.getLatestDialog())
        assertFalse(again.find<View>(R.id.viewGuideLineHome).isShown)
    }

    @Test
    fun declineClosesTheAppAndTheNextStartAsksAgain() {
        val main = guestMain()
        val privacy = ShadowDialog.getLatestDialog()
        // Declining finishes Main and leaves the policy unaccepted, so the next launch shows a
        // fresh dialog with its decline button.
        dialogTap(R.id.btnDecline)
        assertTrue(main.isFinishing)
        launch(Intent(app, MainActivity::class.java))
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(asked != privacy && asked.isShowing && asked.findViewById<View>(R.id.btnDecline) != null)
    }

    @Test
    fun theDrawerHeaderShowsAGuestOrTheMember() {
        val guest = guestMain()
        guest.drawer()
        assertTrue(guest.find<View>(R.id.blockGuest).isShown && !guest.find<View>(R.id.blockMember).isShown)
        guest.tap(R.id.rvNavRegister)
        assertEquals("LoginActivity", guest.next().javaClass.simpleName)

        val member = signIn("demo", "demo1234")
        member.drawer()
        assertFalse(member.find<View>(R.id.blockGuest).isShown)
        assertEquals("Demo User", member.find<TextView>(R.id.tvFullName).text.toString())
    }

    @Test
    fun theTermsItemShowsTheTermsText() {
        val main = guestMain()
        val terms = read("content.json")["policy"].asJsonObject["terms_and_conditions"].asJsonObject["en"].asString
        // The terms item is tapped only after the server's terms are stored.
        waitFor("the terms from the server") { prefs("prefs_system").getString("DetailTermsAndConditions", "")!!.isNotEmpty() }
        main.drawer().findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val page = main.next()
        assertEquals(main.getString(R.string.menu_nav_terms_and_conditions), page.find<TextView>(R.id.tvHeadTitle).text.toString())
        // page() returns the wrapped markup here, which holds the terms text itself.
        assertTrue(page.find<WebView>(R.id.webView).page()!!.contains(terms))
    }

    @Test
    fun theContactSheetCallsTextsAndCopiesTheNumber() {
        val main = guestMain()
        main.drawer().findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("0-5555-0100", sheet.findViewById<TextView>(R.id.tvPhone)!!.text.toString())
        // Each button's intent is consumed in turn, so each check sees its own URI: tel for a
        // call, smsto for a message.
        for ((button, uri) in listOf(R.id.btnCall to "tel:0-5555-0100", R.id.btnSentMsg to "smsto:0-5555-0100")) {
            sheet.findViewById<View>(button)!!.performClick()
            assertEquals(uri, shadowOf(main).nextStartedActivity.dataString)
        }
        sheet.findViewById<View>(R.id.btnCopyNumber)!!.performClick()
        // Copying puts the number in the clipboard as its first item.
        assertEquals("0-5555-0100", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun backTwiceExits() {
        val main = guestMain()
        // The guide is closed before the back presses.
        main.tap(R.id.btnGuideSkip)
        main.onBackPressed()
        // The first back press only shows the toast and keeps Main open. The second press finishes
        // it.
        assertEquals(main.getString(R.string.enter_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theBottomMenuSwitchesTabsAndOpensTheMap() {
        val main = guestMain() as FragmentActivity
        for ((button, tab) in listOf(R.id.btnMenuAsk to AskMoreFragment::class.java, R.id.btnMenuNotice to NoticeFragment::class.java,
                R.id.btnMenuProfile to ProfileFragment::class.java, R.id.btnMenuHome to HomeFragment::class.java)) {
            main.tap(button)
            // Each tap swaps the fragment shown in fmMain. Home comes last, so Main is back on
            // Home before the map button is tried.
            waitFor("the ${tab.simpleName}") { tab.isInstance(main.supportFragmentManager.findFragmentById(R.id.fmMain)) }
        }
        main.tap(R.id.btnMenuMap)
        assertEquals("MapActivity", main.next().javaClass.simpleName)
    }

    @Test
    fun aSliderTapOpensThePageAndRecordsTheView() {
        val main = signIn("demo", "demo1234")
        val latest = main.list(R.id.rvProductsLatest)
        val name = latest.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString()
        latest.getChildAt(0).performClick()
        val page = main.next()
        // A product opens its catalog page by URL, so page() returns that address.
        assertTrue(page.find<WebView>(R.id.webView).page()!!.contains("/page/catalog/"))

        // apply keeps the history item's view, so it can be tapped again later without reopening
        // the drawer.
        val history = main.drawer().findViewHolderForAdapterPosition(0)!!.itemView.apply { performClick() }
        val rows = main.next().list(R.id.rvListHistory)
        // The product just opened heads the history list.
        assertEquals(name, rows.getChildAt(0).findViewById<TextView>(R.id.tvCompany).text.toString())

        main.list(R.id.rvBusinessRecent).getChildAt(0).performClick() // a business: the product's goods id does not go with it
        main.next()
        history.performClick()
        val again = main.next().list(R.id.rvListHistory)
        // After the business visit, the product no longer heads the history list.
        assertNotEquals(name, again.getChildAt(0).findViewById<TextView>(R.id.tvCompany).text.toString())
    }

    @Test
    fun pullToRefreshAsksAgain() {
        val main = guestMain()
        val latest = main.find<RecyclerView>(R.id.rvProductsLatest)
        waitFor("the latest products") { latest.adapter != null }
        // Dropping the adapter lets the wait tell a fresh load apart from the first one.
        latest.adapter = null
        val swipe = main.find<SwipeRefreshLayout>(R.id.swipeRefresh)
        // No swipe gesture is replayed. isRefreshing is set as a swipe would set it, then the
        // refresh listener is read from the private mListener field and called directly.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Done once a new adapter is set and the spinner has been switched off.
        waitFor("the lists again") { latest.adapter != null && !swipe.isRefreshing }
    }

    @Test
    fun switchingTheLanguageRestartsTheAppInIt() {
        val main = guestMain()
        main.tap(R.id.btnLanguage)
        dialogTap(R.id.rbTH)
        // Choosing Thai finishes Main. The restart passes through two screens before Login's Skip
        // leads to Main again.
        assertTrue(main.isFinishing)
        val thai = main.next().next().apply { tap(R.id.btnSkip) }.next()
        // The product menu label now comes from the Thai resources, and the language indicator
        // reads TH.
        assertEquals("สินค้าทั้งหมด", thai.find<TextView>(R.id.tvMenuProduct).text.toString())
        assertEquals("TH", thai.find<TextView>(R.id.tvLang).text.toString())

        thai.tap(R.id.btnLanguage)
        dialogTap(R.id.rbEN)
        val english = thai.next().next().apply { tap(R.id.btnSkip) }.next()
        assertEquals("All products", english.find<TextView>(R.id.tvMenuProduct).text.toString())
    }

    @Test
    fun aNonSuccessReplyShowsItsMessage() {
        val main = guestMain()
        // A reply of type E is fed straight to Home as the banner call's answer. Its mss text must
        // appear in an alert.
        main.home().onSuccessResult("{\"type\":\"E\",\"mss\":\"Closed for maintenance\"}", APICode.MAIN_BANNER)
        assertEquals("Closed for maintenance", alert())
    }
}
