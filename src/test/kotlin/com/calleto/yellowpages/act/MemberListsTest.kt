/*
 * Exercises the account and guest list screens against the API, which is started before each test.
 * A test either signs in as demo, for the favourites and history tied to an account, or enters as
 * a guest. It then reaches a screen from Home, from the bottom bar or from the drawer through
 * drawer(n), and checks the RecyclerView rows, alerts and the screen started next. Many checks
 * wait on the adapter's item count because lists reload after an action. The search screens are
 * also launched straight by class name once the login screen has started.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourites, history, FAQ, contact, articles and search screens, reached from Home and the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class MemberListsTest {

    @Before
    fun server() = startApi()

    /** The drawer's row n (0: history, 1: inquiries, 2: articles, 3: FAQ, 6: contact) and the screen it opens. */
    private fun Activity.drawer(n: Int): Activity {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        list(R.id.rvMenuNav).getChildAt(n).performClick()
        return next()
    }

    @Test
    fun aFavouriteShowsInMyFavouritesAndStaysRemoved() {
        val main = signIn("demo", "demo1234")
        main.tap(R.id.btnSeeMoreSlideP4)
        val businesses = main.next()
        // Marks the first business in the list as a favourite. The success alert must appear
        // before the favourites list is read.
        businesses.list(R.id.rvListRecentBusiness).getChildAt(0).findViewById<View>(R.id.btnClickFavorite).performClick()
        assertEquals(main.getString(R.string.successfully_executed), alert())
        main.tap(R.id.btnMenuFavorite)
        val favourites = main.next()
        val rows = favourites.list(R.id.rvListFavoriteProduct)
        assertTrue(rows.getChildAt(0).texts().contains("โรงคั่วกาแฟสุขุมวิท")) // the newest first
        val count = rows.adapter!!.itemCount
        // Tapping the heart on the newest favourite removes it, and the same RecyclerView must
        // then shrink by exactly one.
        rows.getChildAt(0).findViewById<View>(R.id.btnClickFavorite).performClick()
        assertEquals(main.getString(R.string.successfully_executed), alert())
        waitFor("the reloaded list") { rows.adapter!!.itemCount == count - 1 }
        main.tap(R.id.btnMenuFavorite)
        // The adapter here may not be set yet, so ?. keeps the wait polling instead of throwing.
        // The removal must still show on a freshly opened list.
        val again = main.next().find<RecyclerView>(R.id.rvListFavoriteProduct)
        waitFor("the list again") { again.adapter?.itemCount == count - 1 }
    }

    @Test
    fun aViewedItemShowsInTheHistoryAndTheFilterNarrowsIt() {
        val main = signIn("demo", "demo1234")
        main.tap(R.id.btnSeeMoreSlideP1)
        val latest = main.next()
        latest.list(R.id.rvList).getChildAt(0).findViewById<View>(R.id.btnCardView).performClick() // the cold brew, P102
        // The card opens in the web view, and the history is then read from the drawer's first
        // row.
        assertEquals("WebViewActivity", latest.next().javaClass.simpleName)
        val history = main.drawer(0)
        val rows = history.list(R.id.rvListHistory)
        assertEquals("กาแฟสกัดเย็น 500 มล.", rows.getChildAt(0).findViewById<TextView>(R.id.tvCompany).text.toString())
        // A word that matches nothing must empty the list, and the product's own name must bring
        // it back.
        history.type(R.id.edtSearchHistory, "no such thing")
        waitFor("no match") { rows.adapter!!.itemCount == 0 }
        history.type(R.id.edtSearchHistory, "กาแฟสกัดเย็น")
        waitFor("the match") { rows.adapter!!.itemCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.blockShowProduct).performClick()
        // P102 is the product opened above, so the history row leads back to the same detail page.
        assertEquals("WebViewActivity" to "http://localhost:$apiPort/page/catalog/P102", history.opened("isDetail"))
    }

    @Test
    fun theFaqOpensAndClosesAnAnswer() {
        val faq = guestMain().drawer(3)
        val row = faq.list(R.id.rvList).getChildAt(0)
        // blockViewClose shows the answer under the question, and blockViewExtend then hides it
        // again, leaving only the question's text.
        row.findViewById<View>(R.id.blockViewClose).performClick()
        assertTrue(row.texts().contains("Open a product and tap Ask, fill in the form and send it."))
        row.findViewById<View>(R.id.blockViewExtend).performClick()
        assertEquals(listOf("How do I ask for a price?"), row.texts())
    }

    @Test
    fun contactUsShowsTheCompany() {
        val contact = guestMain().drawer(6)
        // The fields fill only after the answer arrives, so the email text is waited on before the
        // four fields are read.
        waitFor("the contact") { contact.find<TextView>(R.id.tvEmail).text.isNotEmpty() }
        assertEquals(listOf("Directory Services Co., Ltd.", "100 Phaya Thai Road, Ratchathewi, Bangkok 10400", "info@directory.example", "0-5555-0100"),
            listOf(R.id.tvNameCompany, R.id.tvCpAddress, R.id.tvEmail, R.id.tvPhone).map { contact.find<TextView>(it).text.toString() })
    }

    @Test
    fun anArticleOpensInTheWebView() {
        val main = guestMain()
        main.tap(R.id.btnMenuArticle)
        val articles = main.next()
        articles.list(R.id.rvList).getChildAt(0).performClick()
        // The first article row opens the web view on article A1's page.
        assertEquals("WebViewActivity" to "http://localhost:$apiPort/page/article/A1", articles.opened("isDetail"))
    }

    @Test
    fun homeSearchFindsTheWordAndKeepsItAsAChip() {
        val main = guestMain()
        main.tap(R.id.blockSearch)
        val search = main.next()
        search.search(R.id.edtSearchAll, "cement")
        val rows = search.list(R.id.rvListSearchAll)
        search.search(R.id.edtSearchAll, "coffee")
        waitFor("the coffee rows") { rows.adapter!!.itemCount == 3 } // two products and their roastery
        val chips = search.find<ChipGroup>(R.id.chipGroupAll)
        (chips.getChildAt(1) as Chip).performClick() // "cement" again
        // Rerunning "cement" from its chip must give exactly its two rows, one of them the
        // supplier.
        waitFor("the cement rows") { rows.adapter!!.itemCount == 2 && rows.texts().contains("Bang Sue Cement Supply") }
        (chips.getChildAt(0) as Chip).performCloseIconClick()
        assertEquals(listOf("cement"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // Reopening the search screen shows the same chips, so the word list outlives the
        // activity.
        main.tap(R.id.blockSearch)
        val again = main.next().find<ChipGroup>(R.id.chipGroupAll)
        assertEquals(listOf("cement"), (0 until again.childCount).map { (again.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun theSearchScreensNothingOpensWorkWhenStartedByName() {
        val login = start() // the app has read its settings once
        // Each entry holds a screen path, a search box id, a list id and a text that the "coffee"
        // search must list. The list mixes types, which is why the casts to Int below are needed.
        for ((screen, box, list, found) in listOf(
                listOf("search.SearchBlogActivity", R.id.edtSearchBlog, R.id.rvListSearchBlog, "Choosing a coffee roast"),
                listOf("search.SearchBusinessActivity", R.id.edtSearchBusiness, R.id.rvListSearchBusinesss, "โรงคั่วกาแฟสุขุมวิท"),
                listOf("search.SearchProductActivity", R.id.edtSearchProduct, R.id.rvListSearchProducts, "เมล็ดกาแฟอาราบิก้า 1 กก."),
                listOf("search.SearchActivity", R.id.edtSearch, R.id.rvListSearchProduct, "เมล็ดกาแฟอาราบิก้า 1 กก."))) {
            // The class name is the app package, then .ui., then the entry's path, e.g.
            // "${packageName}.ui.search.SearchBlogActivity".
            val activity = launch(Intent().setClassName(login, "${login.packageName}.ui.$screen"))
            activity.search(box as Int, "coffee")
            assertTrue(activity.list(list as Int).texts().contains(found))
        }
        val search = launch(Intent().setClassName(login, "${login.packageName}.ui.search.SearchActivity"))
        search.search(R.id.edtSearch, "ratchada") // a business only
        val row = search.list(R.id.rvListSearchBusiness).getChildAt(0)
        assertTrue(row.texts().contains("รัชดาคาร์แคร์"))
        // The business row opens the web view on B007's page.
        row.findViewById<View>(R.id.blockShowSearch).performClick()
        assertEquals("WebViewActivity" to "http://localhost:$apiPort/page/business/B007", search.opened("isDetail"))
    }
}
