/*
 * Drives the listing screens under Robolectric against a local listings server started before each
 * test and stopped after it: splash, highlights, category search, word search with paged results,
 * content with oil prices, and the back dialog. startListings routes the whole JVM's HTTP traffic
 * to that server through the proxy properties, so the screens' fixed hosts need no change. The
 * screens' ListViews hold the row views themselves as adapter items, so rows() and click() find
 * rows by walking the view tree with all(). next() follows each started intent by building the
 * target activity with that intent. The last test checks the kXMLElement parser on its own.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import com.calleto.yellowpages.data.MemberData
import com.calleto.yellowpages.ui.AdsElement
import com.calleto.yellowpages.ui.ContentElement
import com.calleto.yellowpages.ui.FullContentElement
import com.calleto.yellowpages.ui.HightLightTabElement
import com.calleto.yellowpages.ui.MenuBottomElement
import com.calleto.yellowpages.ui.MenuElement
import com.calleto.yellowpages.ui.OilElement
import com.calleto.yellowpages.ui.SearchContentElement
import com.calleto.yellowpages.ui.SearchElement
import com.calleto.yellowpages.ui.TelephoneElement
import java.net.ServerSocket
import java.time.Duration
import nanoxml.kXMLElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

// Steps shared by the tests of the older version's screens (waitFor is in AccountsTest.kt, texts in ProductsTest.kt).

/** A stand-in server of stubs/server (reached by name: its folders don't follow its package) on a free port, and the port. */
internal fun startStandIn(name: String): Pair<Any, Int> = ServerSocket(0).use { it.localPort }.let { port ->
    Class.forName("stubs.server.$name").getMethod("start", Int::class.javaPrimitiveType).invoke(null, port)!! to port
}

/**
 * Calls the server's no-argument stop by reflection, since the server's class is only reached by
 * name.
 */
internal fun stopStandIn(server: Any) { server.javaClass.getMethod("stop").invoke(server) }

/** The listings stand-in, as the JVM's HTTP proxy: the older code's hosts reach it with no URL changed. */
internal fun startListings(): Any = startStandIn("ListingsServer").let { (server, port) ->
    System.setProperty("http.proxyHost", "localhost")
    // The proxy properties are JVM-wide, so plain HTTP connections that use the default proxy
    // selector go to this server, whatever host they name.
    System.setProperty("http.proxyPort", port.toString())
    server
}

/** The saved (empty) session, as SplashActivity loads it. */
internal fun loadSavedSession() {
    // The getters are called only for their effect of reading the stored values, and their results
    // are dropped.
    MemberData.getSaveTOKEN(app); MemberData.getSaveUID(app); MemberData.getSaveUsername(app); MemberData.getSavePassword(app)
}

/**
 * Walks depth-first in layout order, putting the view itself first when it matches. For example, a
 * LinearLayout holding an EditText and a FrameLayout with a Button gives [EditText] when asked for
 * EditText and [Button] when asked for Button.
 */
internal fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList())

internal inline fun <reified T : View> View.all() = all(T::class.java)

/**
 * Starts from the window's decor view, so views outside the content frame are searched too.
 */
internal inline fun <reified T : View> Activity.all() = window.decorView.all(T::class.java)

/** The rows of the screen's list, none while the list is out of the layout. */
internal fun Activity.rows() = all<ListView>().flatMap { l -> (0 until l.adapter.count).map { l.adapter.getItem(it) as View } }

/**
 * single throws unless exactly one Button carries this text.
 */
internal fun Activity.button(text: String) = all<Button>().single { it.text == text }

/**
 * Fields are filled in tree order, and zip drops fields or texts beyond the shorter list. So
 * login's two texts land in the first two EditTexts.
 */
internal fun Activity.type(vararg texts: String) = all<EditText>().zip(texts).forEach { (field, text) -> field.setText(text) }

/**
 * setup runs create, start, post-create, resume and visible, so the returned activity is on
 * screen.
 */
internal fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

/** The activity the given one started last, started in its turn, once it has been started. */
internal fun <T : Activity> next(from: Activity, type: Class<T>): T {
    // Peeking leaves the intent in place for the next line, which takes it off the queue.
    waitFor(type.simpleName) { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    // Fails when the started screen is of another class, before anything is built from the intent.
    assertEquals(type.name, intent.component!!.className)
    // The new activity is built from the captured intent, so its extras reach it as the app sent
    // them.
    return start(type, intent)
}

/** The member page, after a log-in on the older login screen. */
internal fun login(user: String = "demo", password: String = "demo1234"): FavMainActivity {
    val login = start(LogInActivity::class.java)
    login.type(user, password)
    // Submit is found by its text, which must be on exactly one button.
    login.button("Submit").performClick()
    return next(login, FavMainActivity::class.java)
}

/** The older version's browsing jobs, through its screens as DataConnector joins them, against the listings stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class OlderBrowsingTest {
    /**
     * Set in startServer before each test and stopped after it, so each test gets a new server on
     * a newly chosen free port.
     */
    private lateinit var server: Any

    @Before
    fun startServer() {
        server = startListings()
    }

    @After
    fun stopServer() = stopStandIn(server)

    /**
     * Throws unless the screen has exactly one ListView.
     */
    private fun Activity.list() = window.decorView.all<ListView>().single()

    /**
     * The position is the row's index in rows(), which matches the single list's adapter index.
     * The id is given as 0.
     */
    private fun Activity.click(row: View) = list().performItemClick(row, rows().indexOf(row), 0)

    @Test
    fun splashShowsThreeAdsThenTheHighlights() {
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Back is pressed before the first ad, then the activity is run through pause, stop and
        // destroy.
        left.get().onBackPressed()
        left.pause().stop().destroy() // back before the first ad: the system ends the screen
        // Four seconds of the main looper pass with the screen gone, so any delayed work has run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(left.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ImageView) // the logo: no ad is asked for

        val splash = start(SplashActivity::class.java)
        waitFor("the highlight screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(HightLightActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Once the highlight screen has been started, the splash shows a single image, the ad, and
        // its bitmap is 240 pixels wide.
        val ad = splash.window.decorView.all<ImageView>().single().drawable as BitmapDrawable
        assertEquals(240, ad.bitmap.width)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun highlightTabsRowsAndArticle() {
        val highlight = start(HightLightActivity::class.java)
        // Three rows on the first tab. The tab labels are read with hidden views included.
        waitFor("the news rows") { highlight.rows().size == 3 }
        assertEquals(listOf("ข่าว News", "โปรโมชั่น Deals"), highlight.window.decorView.all<HightLightTabElement>().flatMap { it.texts(hiddenToo = true) })
        val row = highlight.rows()[1] as ContentElement
        assertEquals("เทศกาลอาหารริมทาง Street food festival", row.nameText)
        // Clicking the second tab replaces the rows with its two rows.
        highlight.window.decorView.all<HightLightTabElement>()[1].performClick()
        waitFor("the deals rows") { highlight.rows().size == 2 }

        // The first row opens HightLightResultActivity. The wait lasts until the article's
        // FullContentElement holds an image.
        highlight.click(highlight.rows()[0])
        val article = next(highlight, HightLightResultActivity::class.java)
        waitFor("the article's picture") { article.window.decorView.all<FullContentElement>().any { it.all<ImageView>().isNotEmpty() } }
        assertTrue(article.window.decorView.texts(hiddenToo = true).contains("โปรโมชั่นโรงแรมหน้าฝน Rainy season hotel deals"))
    }

    @Test
    fun searchCategoriesTelephoneRowsAndSubMenu() {
        val search = start(SearchActivity::class.java)
        // Five category rows. After the click, the list becomes a sub-menu of one head row and two
        // rows that have icons.
        waitFor("the categories") { search.rows().size == 5 }
        val categories = search.rows().map { it as MenuElement }
        search.click(categories.first { it.menuText.startsWith("ท่องเที่ยว") })
        waitFor("the travel sub-menu with its icons") {
            search.rows().size == 3 && search.rows().drop(1).all { (it as MenuElement).icon != null }
        }
        assertTrue((search.rows()[0] as MenuElement).isHead)
        // Clicking the head row goes back up to the five categories, whose first row is then not a
        // head.
        search.click(search.rows()[0])
        waitFor("the categories again") { search.rows().size == 5 && !(search.rows()[0] as MenuElement).isHead }

        // Another category lists TelephoneElement rows, whose texts (hidden ones too) include a
        // label and its number.
        search.click(search.rows().map { it as MenuElement }.first { it.menuText.startsWith("เบอร์โทร") })
        waitFor("the telephone rows") { search.rows().any { it is TelephoneElement } }
        assertTrue(search.rows().flatMap { it.texts(hiddenToo = true) }.containsAll(listOf("แจ้งเหตุเพลิงไหม้ Fire", "199")))
    }

    @Test
    fun wordSearchListsBusinessesWithMore() {
        val search = start(SearchActivity::class.java)
        // Clicking the search box does not search: it opens SearchWordActivity, where the form's
        // first EditText takes the word.
        search.window.decorView.all<EditText>().single().performClick()
        val word = next(search, SearchWordActivity::class.java)
        val form = word.window.decorView.all<SearchElement>().single()
        form.all<EditText>()[0].setText("restaurant")
        form.all<Button>().single { it.text == "ค้นหา" }.performClick()
        val results = next(word, SearchResultActivity::class.java)
        // Eleven rows: ten of the thirteen results found, then a row whose only text is More.
        waitFor("the first page and More") { results.rows().size == 11 }
        assertTrue(results.window.decorView.texts(hiddenToo = true).contains(" ค้นหา  restaurant  พบ  13 รายการ"))
        assertEquals("ร้านบ้านไทย Baan Thai Restaurant", (results.rows()[0] as SearchContentElement).contentText)
        assertEquals(listOf("More"), results.rows()[10].texts(hiddenToo = true))
    }

    @Test
    fun moreLoadsTheNextPageUntilTheLast() {
        // hits=1 makes each page hold one result, so thirteen results take thirteen pages.
        val url = "http://devapi.listings.example/api.jsp?txtWhat=restaurant&txtWhere=&hits=1&page=1"
        val results = start(SearchResultActivity::class.java, Intent().putExtra("extrasearchmostword", "sb2004").putExtra("extrasearchmostwordurl", url))
        for (page in 1..13) {
            // Page n shows n results. More is clicked on pages 1 to 12, and on page 13 the last
            // row has no button left.
            waitFor("page $page") { results.rows().count { it is SearchContentElement } == page }
            val more = results.rows().last().all<Button>()
            if (page < 13) more.single().performClick() else assertTrue(more.isEmpty())
        }
        // Index 12 is the thirteenth and last result.
        assertEquals("สเต๊กริมปิง Ping River Steak", (results.rows()[12] as SearchContentElement).contentText)
    }

    @Test
    fun contentShowsTheOilPriceTable() {
        val content = start(ContentActivity::class.java)
        // Four menu rows. The first opens ContentResultActivity, which shows five OilElement rows.
        waitFor("the content menu") { content.rows().size == 4 }
        content.click(content.rows()[0])
        val prices = next(content, ContentResultActivity::class.java)
        waitFor("the oil prices") { prices.rows().size == 5 }
        val texts = prices.window.decorView.texts(hiddenToo = true)
        // The texts include the update label, its time and the unit text, read with hidden views
        // too.
        assertTrue(texts.containsAll(listOf("Update", "2026-12-17 06:00", "บาท")))
        assertTrue(prices.rows().all { it is OilElement })
        assertTrue(prices.rows()[0].texts(hiddenToo = true).containsAll(listOf("แก๊สโซฮอล์ 95 Gasohol 95", "35.85")))
    }

    @Test
    fun headerOpensAboutAndTheBottomBarMovesBetweenPages() {
        val content = start(ContentActivity::class.java)
        // The header's one image opens AboutActivity. The bottom bar's second image opens
        // SearchActivity and ends ContentActivity.
        content.window.decorView.all<AdsElement>().single().all<ImageView>().single().performClick()
        next(content, AboutActivity::class.java)
        val bar = content.window.decorView.all<MenuBottomElement>().single().all<ImageView>()
        bar[1].performClick()
        next(content, SearchActivity::class.java)
        assertTrue(content.isFinishing)
    }

    @Test
    fun backAsksBeforeQuitting() {
        val content = start(ContentActivity::class.java)
        // A full back press, down and then up, only raises a dialog. The screen ends only after
        // its positive button is pressed and the looper is idled.
        content.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        content.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(content.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content.isFinishing)
    }

    @Test
    fun aFailedRequestShowsTheConnectionToast() {
        // The request for this link fails, and the screen answers with the connection toast
        // instead of rows.
        val missing = Intent().putExtra("extracontentid", "c3002").putExtra("extracontentheader", "x")
            .putExtra("extracontentlink", "http://m.listings.example/xml/none.xml")
        start(ContentResultActivity::class.java, missing)
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun kXMLElementReadsDirectChildrenAndGetChildMissesWithNull() {
        // getChild looks at direct children only: channel is found from the root, but item only
        // from channel. contents is trimmed (" t0 " gives "t0") and decodes &amp;. It is null for
        // an empty element or for one holding only children, and an unclosed channel throws
        // IllegalArgumentException.
        val xml = kXMLElement()
        xml.parseString("<?xml version=\"1.0\"?><rss><channel><type> t0 </type><item><title>A &amp; B</title><image></image></item></channel></rss>")
        val channel = xml.getChild("channel")
        assertEquals(listOf("type", "item"), channel.children.map { it.tagName })
        assertEquals("t0", channel.getChild("type").contents)
        assertEquals("A & B", channel.getChild("item").getChild("title").contents)
        assertNull(channel.getChild("item").getChild("image").contents)
        assertNull(channel.contents)
        assertNull(channel.getChild("link"))
        assertNull(xml.getChild("item"))
        assertTrue(runCatching { kXMLElement().parseString("<rss><channel></rss>") }.exceptionOrNull() is IllegalArgumentException)
    }
}
