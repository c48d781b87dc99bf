/*
 * Robolectric tests that start the app from its launcher intent and follow, screen by screen, the
 * intents each activity starts, checking what ends up in the prefs_system and prefs_user
 * preferences and on screen. Each test first calls startApi. The dialog tests go through
 * splashWith. It copies the VersionProduct config document into a temporary directory and lets the
 * test edit the copy. It points the stubs.data system property at the copy only while the Splash
 * launches and shows its dialog, then sets the property back. Every test then inspects the latest
 * dialog and whether the Splash started another screen.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import java.nio.file.Files
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start: launcher, Splash (config document, AUTHORIZE on the API stand-in), then the
 * Login's first page with the server's guideline slides. Screens are reached by the intents they
 * send, as a device would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class StartTest {

    @Test
    fun launcherOpensLoginWithTheGuideline() {
        startApi()
        val guideline = read("content.json").getAsJsonArray("guideline")

        // The launcher intent is resolved from the manifest, so this checks that the Splash is the
        // declared entry point, not just that it can be started.
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals("SplashScreenActivity", splash.javaClass.simpleName)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still take
        // it below to launch the Login.
        waitFor("the Splash to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val system = prefs("prefs_system")
        assertEquals("en", system.getString("isLangShortName", ""))
        assertTrue(prefs("prefs_user").getString("token", "")!!.isNotEmpty())

        val login = launch(shadowOf(splash).nextStartedActivity)
        assertEquals("LoginActivity", login.javaClass.simpleName)
        val pager = login.findViewById<ViewPager2>(R.id.vpSlideMain)!!
        // Only the English text of the first slide is matched; the item count below covers the
        // number of slides.
        val first = guideline[0].asJsonObject.getAsJsonObject("en")
        // The slides are filled in after the Login appears, so the test waits until the first
        // title shows up among the pager's texts.
        waitFor("the guideline slides") { pager.texts().contains(first["title"].asString) }
        assertEquals(guideline.size(), pager.adapter!!.itemCount)
        assertTrue(pager.texts().contains(first["sub_title"].asString))
        val page = login.window.decorView.texts()
        assertTrue(page.contains(login.getString(R.string.skip)) && page.contains(login.getString(R.string.sign_in)))
        // The privacy policy text may be stored after the slides are shown, so it gets a wait of
        // its own rather than a direct assertion.
        waitFor("the privacy policy") { system.getString("DetailPrivacy", "")!!.isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "ja-w480dp-h800dp-mdpi")
    fun aDeviceInAnotherLanguageStartsInEnglish() {
        startApi()
        // The qualifiers give the device a Japanese locale, yet the stored short language name is
        // expected to be en.
        assertEquals("LoginActivity", start().javaClass.simpleName)
        assertEquals("en", prefs("prefs_system").getString("isLangShortName", ""))
    }

    /** Starts the launcher on a copy of the config document changed by [edit]; waits until the Splash shows a dialog. */
    private fun splashWith(edit: (JsonObject) -> Unit): Activity {
        startApi()
        // Keeps the current data path (stubs/data when the property is unset) so the finally block
        // can restore it.
        val data = File(System.getProperty("stubs.data", "stubs/data"))
        val dir = Files.createTempDirectory("stubs").toFile()
        val doc = File(dir, "firestore/AndroidYellowPagesConfigs/VersionProduct.json").apply { parentFile.mkdirs() }
        // read runs before the property is switched, so it loads the unedited document at the same
        // relative path; edit changes it in place through also, and the result goes to the copy.
        doc.writeText(read(doc.relativeTo(dir).path).also(edit).toString())
        System.setProperty("stubs.data", dir.path)
        try {
            val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The property is restored only after the dialog shows, by which point the Splash has
            // already read the edited document.
            waitFor("a dialog on the Splash") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return splash
        } finally {
            // Restored even if the launch or the wait throws, so later tests read the original
            // data again.
            System.setProperty("stubs.data", data.path)
        }
    }

    @Test
    fun alertFirstShowsTheAlertAndClosesTheApp() {
        val splash = splashWith { it.getAsJsonObject("ConfigsApp").addProperty("isAlertFirst", true) }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.texts().contains("The service is closed for maintenance. Please try again later."))
        dialog.findViewById<View>(R.id.blockCard).performClick()
        // Runs the work posted on the main looper so the click's effect on the Splash is in place
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        // The app closes rather than moving on, so no next screen is queued.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun anotherVersionShowsTheUpdateDialog() {
        // Any version string other than the app's own is enough to raise the update dialog.
        val splash = splashWith { it.getAsJsonObject("UpdateApp").addProperty("isVersion", "9.9.9") }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.texts().contains(splash.getString(R.string.titile_up)))
        // Declining the update lets start-up go on, and without a stored token it leads to the
        // Login.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("the login screen without a token") { shadowOf(splash).peekNextStartedActivity() != null }
        // The started component is compared by its simple class name, the part of shortClassName
        // after the last dot.
        assertEquals("LoginActivity", shadowOf(splash).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun aRefusedAuthorizeShowsTheServersMessage() {
        // The main API knows no "authorize" command and answers so (type E).
        val splash = splashWith { doc -> doc.getAsJsonObject("ServiceUrl").let { it.add("AuthorizApi", it["MainApi"]) } }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().any { it.startsWith("Unknown command") })
        // The refused authorization leaves the Splash in place with no next screen started.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }
}
