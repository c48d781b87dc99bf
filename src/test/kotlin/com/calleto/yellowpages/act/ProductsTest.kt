/*
 * Holds shared steps for the list screens plus the tests of Home's product and business lists.
 * list() returns a RecyclerView once it has at least one child. texts() walks a view tree and
 * collects the text of every TextView, hidden ones too if asked. search() types into a box and
 * fires the keyboard's search action. opened() reports the next started activity's simple class
 * name and one value from its "data" bundle. Each test starts the API server, then begins as a
 * guest through guestMain() or as a member through signIn().
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Steps of the list screens (the others are in AccountsTest.kt and MapTest.kt).

/** The list once it holds rows. */
internal fun Activity.list(id: Int): RecyclerView = find<RecyclerView>(id).also { l -> waitFor("the rows of the list") { l.childCount > 0 } }

/** The texts of the view and the views within it: the shown ones, or with [hiddenToo] all. */
internal fun View.texts(hiddenToo: Boolean = false): List<String> = when (this) {
    is TextView -> if (hiddenToo || isShown) listOf(text.toString()) else emptyList()
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(hiddenToo) }
    else -> emptyList()
}

/** Types into a search box and presses the keyboard's search key. */
internal fun Activity.search(id: Int, text: String) = find<EditText>(id).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

/** The screen opened with its bundle: the class's simple name, and the bundle's value under key. */
internal fun Activity.opened(key: String): Pair<String, String?> =
    shadowOf(this).nextStartedActivity.let { it.component!!.shortClassName.substringAfterLast('.') to it.getBundleExtra("data")?.get(key)?.toString() }

/** The product and business lists from Home, as the directory's data (stubs/data/directory.json) holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class ProductsTest {

    /**
     * Runs before each test. This class has no matching teardown.
     */
    @Before
    fun server() = startApi()

    @Test
    fun aCategoryListsItsProductsAndTheSearchBoxNarrowsThem() {
        val main = guestMain()
        main.tap(R.id.btnMenuProducts)
        val grid = main.next()
        grid.list(R.id.rvCateList).getChildAt(1).findViewById<View>(R.id.btnCardView).performClick() // Food and drink
        val products = grid.next()
        // Three items in the adapter mean the food category's products have loaded.
        waitFor("the food products") { products.find<RecyclerView>(R.id.rvListProduct).adapter?.itemCount == 3 }
        // Typing alone, without the search key, is enough to filter the list down to no rows.
        products.type(R.id.autoSearch, "no such thing")
        waitFor("no match") { products.find<RecyclerView>(R.id.rvListProduct).childCount == 0 }
        // The search key runs the search.
        products.search(R.id.autoSearch, "cold brew")
        // Waits until the adapter holds the one match and the list has laid out its single row.
        waitFor("the one match") { products.find<RecyclerView>(R.id.rvListProduct).let { it.adapter!!.itemCount == 1 && it.childCount == 1 } }
        assertEquals("กาแฟสกัดเย็น 500 มล.", products.list(R.id.rvListProduct).getChildAt(0).findViewById<TextView>(R.id.tvPdName).text.toString())
    }

    @Test
    fun aBusinessCategoryListsItsBusinesses() {
        val main = guestMain()
        main.tap(R.id.btnMenuBusiness)
        val grid = main.next()
        // This index differs from the product grid's, as each grid has its own category order.
        grid.list(R.id.rvCateList).getChildAt(2).findViewById<View>(R.id.btnCardView).performClick() // Building materials
        val businesses = grid.next()
        // Two items in the adapter mean the category's businesses have loaded. The names are then
        // read from the rows shown.
        waitFor("the businesses") { businesses.find<RecyclerView>(R.id.rvListBusiness).adapter?.itemCount == 2 }
        assertTrue(businesses.list(R.id.rvListBusiness).texts().containsAll(listOf("Chao Phraya Steel", "Bang Sue Cement Supply")))
    }

    @Test
    fun seeMoreOpensEachFullListAPageAtATime() {
        val main = guestMain()
        // 12 products, of which a page of 10 (the size the config document sets), and 8 businesses
        for ((more, list, rows) in listOf(Triple(R.id.btnSeeMoreSlideP1, R.id.rvList, 10), Triple(R.id.btnSeeMoreSlideP2, R.id.rvListPopular, 10),
                Triple(R.id.btnSeeMoreSlideP3, R.id.rvListRecent, 10), Triple(R.id.btnSeeMoreSlideP4, R.id.rvListRecentBusiness, 8))) {
            // Each "see more" button opens its own screen. The expected count for each list is its
            // number of adapter items.
            main.tap(more)
            val screen = main.next()
            waitFor("the full list") { screen.find<RecyclerView>(list).adapter?.itemCount == rows }
        }
    }

    @Test
    fun aGuestIsAskedToSignInForAFavourite() {
        val main = guestMain()
        main.tap(R.id.btnSeeMoreSlideP1)
        val latest = main.next()
        // A guest pressing the favourite button on the first row gets a confirm dialog. Submitting
        // it opens LoginActivity.
        latest.list(R.id.rvList).getChildAt(0).findViewById<View>(R.id.btnClickFavorite).performClick()
        dialogTap(R.id.btnSubmitConfirm)
        assertEquals("LoginActivity", latest.next().javaClass.simpleName)
    }

    @Test
    fun aCardOpensItsPageAndTheRowButtonsTheirScreens() {
        val main = guestMain()
        main.tap(R.id.btnSeeMoreSlideP2)
        val popular = main.next()
        val row = popular.list(R.id.rvListPopular).getChildAt(0) // the LED TV, P301
        // Each entry holds a button, the screen it should open, a bundle key and the expected end
        // of that key's value. The lists mix types, hence the casts below.
        for ((button, screen, key, value) in listOf(
                listOf(R.id.btnCardView, "WebViewActivity", "isDetail", "/page/catalog/P301"),
                listOf(R.id.btnRequestPrice, "WebViewActivity", "isDetail", "/page/rfq/P301"),
                listOf(R.id.btnNavigate, "MapActivity", "Latitude", "13.751"),
                listOf(R.id.btnAskDetail, "AskDetailActivity", "EmpID", "P301"))) {
            row.findViewById<View>(button as Int).performClick()
            val (opened, got) = popular.opened(key as String)
            assertEquals(screen, opened)
            // Checks only the end of the value, so the value may carry a longer prefix before it.
            assertTrue("$key $got", got!!.endsWith(value as String))
        }
    }

    @Test
    fun anInquiryRefusesAnEmptyFieldThenIsSentAndShownReadOnly() {
        val main = signIn("demo", "demo1234")
        main.tap(R.id.btnSeeMoreSlideP1)
        val latest = main.next()
        latest.list(R.id.rvList).getChildAt(0).findViewById<View>(R.id.btnAskDetail).performClick()
        val ask = latest.next()
        waitFor("the province, timing and interest lists") {
            // The form is ready once the province and timing texts are filled and the interest
            // list has an adapter.
            listOf(R.id.tvProvince, R.id.tvDate).all { ask.find<TextView>(it).text.isNotEmpty() } && ask.find<RecyclerView>(R.id.rvAskPrefer).adapter != null
        }
        ask.tap(R.id.btnSubmit)
        // Checks run in order: an interest must be picked first, then Position. Each failure shows
        // an alert and keeps the screen open.
        assertEquals("Please choose Interested in this product", alert()) // nothing picked: the list opens
        ask.list(R.id.rvAskPrefer).getChildAt(0).findViewById<CheckBox>(R.id.checkboxAskPrefer).performClick()
        ask.tap(R.id.btnSubmit)
        assertEquals("Please fill in the correct information Position", alert())
        ask.type(R.id.edtPosition, "Buyer")
        ask.type(R.id.edtCompany, "Demo Trading")
        ask.type(R.id.edtPhone, "0812345678")
        ask.tap(R.id.btnSubmit)
        // With all fields filled, the inquiry is sent. The success alert appears and the screen
        // finishes.
        assertEquals(ask.getString(R.string.done_success), alert())
        assertTrue(ask.isFinishing)

        main.tap(R.id.btnMenuProfile)
        // The profile's views appear later. runCatching turns the failing lookup into a false
        // until btnMyAskCatalog exists.
        waitFor("the profile") { runCatching { main.find<View>(R.id.btnMyAskCatalog) }.isSuccess }
        main.tap(R.id.btnMyAskCatalog)
        val inquiries = main.next()
        inquiries.list(R.id.rvList).getChildAt(0).findViewById<View>(R.id.btnCardView).performClick()
        val shown = inquiries.next()
        // The saved inquiry opens read-only, with the answers given above and the chosen interest.
        assertFalse(shown.find<EditText>(R.id.edtPosition).isEnabled)
        assertEquals("Buyer", shown.find<EditText>(R.id.edtPosition).text.toString())
        assertEquals("Price quotation", shown.find<TextView>(R.id.tvPrefer).text.toString())
    }
}
