package com.calleto.yellowpages.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun launcherOpensLoginWithTheGuideline() {
        // stubs.server is a Java source root whose folders don't follow its package: reached by name.
        val server = Class.forName("stubs.server.ApiServer")
        server.getMethod("start", Int::class.javaPrimitiveType).invoke(null, server.getMethod("configuredPort").invoke(null))
        val guideline = JsonParser.parseString(File(System.getProperty("stubs.data", "stubs/data"), "content.json").readText())
            .asJsonObject.getAsJsonArray("guideline")

        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals("SplashScreenActivity", splash.javaClass.simpleName)
        waitFor("the Splash to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val system = app.getSharedPreferences("prefs_system", Context.MODE_PRIVATE)
        assertEquals("en", system.getString("isLangShortName", ""))
        assertTrue(app.getSharedPreferences("prefs_user", Context.MODE_PRIVATE).getString("token", "")!!.isNotEmpty())

        val login = launch(shadowOf(splash).nextStartedActivity)
        assertEquals("LoginActivity", login.javaClass.simpleName)
        val pager = login.findViewById<ViewPager2>(R.id.vpSlideMain)!!
        val first = guideline[0].asJsonObject.getAsJsonObject("en")
        waitFor("the guideline slides") { pager.texts().contains(first["title"].asString) }
        assertEquals(guideline.size(), pager.adapter!!.itemCount)
        assertTrue(pager.texts().contains(first["sub_title"].asString))
        val page = login.window.decorView.texts()
        assertTrue(page.contains(login.getString(R.string.skip)) && page.contains(login.getString(R.string.sign_in)))
        waitFor("the privacy policy") { system.getString("DetailPrivacy", "")!!.isNotEmpty() }
    }
}
