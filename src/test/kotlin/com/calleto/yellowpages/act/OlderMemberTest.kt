/*
 * Drives the older version's member jobs and business detail through their screens: log-in,
 * sign-up, forgotten password, the member tab, the detail card and favourites. Before each test
 * the listings server starts, the saved session is reloaded and the activity stack is cleared, so
 * screens from earlier tests do not remain. Outcomes are mostly read from the latest toast or from
 * whether a screen is finishing. detailOf() runs a search with the "sb2004" extra and opens the
 * first row's ">" to reach a business detail.
 */
package com.calleto.yellowpages.act

import android.app.DatePickerDialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calleto.yellowpages.data.DataConnector
import com.calleto.yellowpages.data.DataResources
import com.calleto.yellowpages.data.MemberData
import com.calleto.yellowpages.ui.MenuBottomElement
import com.calleto.yellowpages.ui.MoreDetailElement
import com.calleto.yellowpages.ui.PreviewImage
import com.calleto.yellowpages.ui.SearchContentElement
import com.calleto.yellowpages.ui.SearchDetailElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's member jobs and business detail, through its screens, against the listings stand-in's members. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class OlderMemberTest {
    /**
     * Held as Any and used only to hand back to stopStandIn after each test.
     */
    private lateinit var server: Any

    @Before
    fun startServer() {
        server = startListings()
        loadSavedSession()
        // Clears screens that earlier tests left in DataResources' activity stack.
        DataResources.clearActivityStack()
    }

    @After
    fun stopServer() = stopStandIn(server)

    /**
     * Waits compare this text with the expected one, so a wait ends only when that exact message
     * has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The detail screen of the first business the word finds, opened by its row's ">". */
    private fun detailOf(word: String): SearchDetailActivity {
        val results = start(SearchResultActivity::class.java,
            Intent().putExtra("extrasearchword", "sb2004").putExtra("extrasearchword1", word).putExtra("extrasearchword2", ""))
        // Rows load after the screen starts, so this waits for at least one row before taking row
        // 0.
        waitFor("the results") { results.rows().isNotEmpty() }
        results.rows()[0].all(ImageView::class.java).last().performClick()
        return next(results, SearchDetailActivity::class.java)
    }

    @Test
    fun loginOpensTheMemberPageAndLogOutReturnsToLogin() {
        val member = login()
        // Hidden texts are included. The member's name is shown with a leading space, as " demo".
        assertTrue(member.window.decorView.texts(hiddenToo = true).containsAll(listOf(" demo", "ยินดีต้อนรับ คุณ ", "My Favourite")))
        // The favourites list is empty for demo. The wait only lets the loading dialog close
        // before Log out is pressed.
        waitFor("the (empty) favourites") { !DataResources.mLoading.isShowing }
        member.button("Log out").performClick()
        next(member, LogInActivity::class.java)
        // Logging out starts LogInActivity and also finishes the member page.
        assertTrue(member.isFinishing)
    }

    @Test
    fun wrongPasswordAndUnknownUserShowTheirToasts() {
        val login = start(LogInActivity::class.java)
        // Both cases use the same password. Only the user differs, and each expects its own server
        // message.
        for ((user, said) in listOf("demo" to "wrong password", "nobody" to "can't find this user")) {
            login.type(user, "demo12345")
            login.button("Submit").performClick()
            waitFor(said) { toast() == said }
        }
        // A failed log-in leaves the screen open.
        assertFalse(login.isFinishing)
    }

    @Test
    fun backOnTheLoginScreenAsksBeforeQuitting() {
        val login = start(LogInActivity::class.java)
        // Sends a full back press, key down then key up. The screen answers with a dialog rather
        // than finishing.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) login.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertFalse(login.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun signUpThenLogInAsTheNewMemberAndTheSameNameIsRefused() {
        val login = start(LogInActivity::class.java)
        login.button("Sign Up!").performClick()
        val register = next(login, RegisterActivity::class.java)
        // The Birth Date button's parent row has weight 1 in its LinearLayout.
        assertEquals(1f, ((register.button("Birth Date").parent as View).layoutParams as LinearLayout.LayoutParams).weight)
        // One value per text field, passed to type in order. The empty strings leave optional
        // fields blank, and the password is entered twice.
        val form = arrayOf("Somsri Dee", "somsri", "รหัสผ่าน1", "รหัสผ่าน1", "somsri@mail.example", "", "021234567", "", "", "", "10",
            "1234567890123", "10110", "pet", "cat")
        // The first attempt registers somsri. The second uses a new RegisterActivity with the same
        // form, and the taken name is refused. Only a successful sign-up finishes its screen.
        for (attempt in listOf("การสมัคร สำเร็จ", "การสมัครผิดพลาด โปรดลองใหม่อีกครั้ง")) {
            val screen = if (attempt == "การสมัคร สำเร็จ") register else start(RegisterActivity::class.java)
            screen.type(*form)
            screen.button("Birth Date").performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { onClick(this, DatePickerDialog.BUTTON_POSITIVE) }
            screen.button("Submit").performClick()
            waitFor(attempt) { toast() == attempt }
            assertEquals(attempt == "การสมัคร สำเร็จ", screen.isFinishing)
        }
        // Logs in as the new member to check the account exists, with its name shown as " somsri".
        assertTrue(login("somsri", "รหัสผ่าน1").all<TextView>().any { it.text == " somsri" })
    }

    @Test
    fun forgottenPasswordShowsTheServersMessageAndClosesOnSuccess() {
        val login = start(LogInActivity::class.java)
        login.button("Forget Password ?").performClick()
        val forget = next(login, ForgetPwActivity::class.java)
        forget.type("demo", "other@mail.example")
        forget.button("Submit").performClick()
        // An address that does not match the user is refused, and the screen stays open.
        waitFor("the refusal") { toast() == "No member with this user name and e-mail" }
        assertFalse(forget.isFinishing)
        forget.type("demo", "demo@listing.example")
        forget.button("Submit").performClick()
        // On success the screen finishes first. The server's message naming the address is then
        // the latest toast.
        waitFor("the closing") { forget.isFinishing }
        assertEquals("A new password has been sent to demo@listing.example", toast())
    }

    @Test
    fun memberTabOpensTheMemberPageWhileTheSessionHoldsElseLogin() {
        login()
        for (page in listOf(FavMainActivity::class.java, LogInActivity::class.java)) {
            // A stale token makes the session no longer hold, so the member tab should open
            // LogInActivity instead of FavMainActivity.
            if (page == LogInActivity::class.java) MemberData.token = "stale"
            val content = start(ContentActivity::class.java)
            // The member tab is the fifth ImageView in the bottom menu.
            content.all<MenuBottomElement>().single().all(ImageView::class.java)[4].performClick()
            next(content, page)
        }
    }

    @Test
    fun detailShowsPicturesMoreDetailsAndOpensThePictureTheVideoAndTheWebsite() {
        val detail = detailOf("Baan Thai")
        // The picture, the more-details block and the card's logo, its first ImageView, load
        // separately. The test waits for all three.
        waitFor("the picture, logo and more details") {
            detail.all<PreviewImage>().isNotEmpty() && detail.all<MoreDetailElement>().isNotEmpty() &&
                detail.all<SearchDetailElement>().single().all(ImageView::class.java)[0].drawable != null
        }
        val more = detail.all<MoreDetailElement>().single().texts(hiddenToo = true)
        // Reads the facility value from the text that follows its heading in the more-details
        // block.
        assertEquals("ห้องน้ำ Restrooms", more[more.indexOf("สิ่งอำนวยความสะดวก") + 1])

        val picture = detail.all<PreviewImage>().single()
        picture.performClick()
        val viewer = next(detail, ImageViewerActivity::class.java)
        // The viewer receives the large picture's address in its intent and then loads the picture
        // itself.
        assertEquals("http://m.listings.example/img/pic2.png", viewer.intent.getStringExtra("extrapreviewimgbig"))
        waitFor("the full picture") { viewer.all<ImageView>().any { it.drawable != null } }

        // The video icon is the other ImageView that shares the preview picture's parent.
        detail.all<ImageView>().first { it.parent == picture.parent && it !is PreviewImage }.performClick()
        assertEquals("http://m.listings.example/img/video1.3gp", next(detail, VideoActivity::class.java).intent.getStringExtra("extravideourl"))

        // The card's fourth ImageView opens the website in another app, checked through the next
        // started intent's data.
        detail.all<SearchDetailElement>().single().all(ImageView::class.java)[3].performClick()
        assertEquals("http://m.listings.example/android", shadowOf(detail).nextStartedActivity.dataString)
    }

    @Test
    fun favouriteAddedShowsOnTheMemberPageThenIsRemoved() {
        login()
        val detail = detailOf("Baan Thai")
        val card = detail.all<SearchDetailElement>().single()
        // The card's last ImageView toggles the favourite. Success shows on both the card and
        // DataResources.scElementFav.
        card.all(ImageView::class.java).last().performClick()
        waitFor("the favourite") { card.fav && DataResources.scElementFav.fav }
        val member = start(FavMainActivity::class.java, Intent().putExtra("extramembername", "demo"))
        // The member page lists exactly one favourite, the business just added.
        waitFor("the member's favourites") { member.rows().size == 1 }
        assertEquals("ร้านบ้านไทย Baan Thai Restaurant", (member.rows()[0] as SearchContentElement).contentText)
        member.rows()[0].all(ImageView::class.java).last().performClick() // its ">"
        val opened = next(member, SearchDetailActivity::class.java).all<SearchDetailElement>().single()
        // The detail opened from the favourites list shows the same name and is already marked as
        // a favourite.
        assertEquals("ร้านบ้านไทย Baan Thai Restaurant" to true, opened.nameText to opened.fav)

        (detail.application as DataConnector).setCurrentContextAct(detail) // back on the detail: its onResume
        // After setCurrentContextAct makes the first detail the current screen again, the same
        // icon removes the favourite.
        card.all(ImageView::class.java).last().performClick()
        waitFor("the favourite removed") { !card.fav && !DataResources.scElementFav.fav }
    }
}
