/*
 * Robolectric tests that drive the account flows through the real screens against a local HTTP API
 * started by reflection. They check the alerts shown and what lands in shared preferences. The
 * top-level helpers are shared with the other tests shown. launch builds and fully sets up an
 * activity from an explicit intent, and next waits for the intent a screen started and launches it
 * in turn. start and signIn chain these from the launcher through Login to the screen after it.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// Steps shared by the tests of the accounts and the Main tabs, and of the older screens: the app works on real HTTP threads.

// stubs.server is a Java source root whose folders don't follow its package: reached by name.
private val server = Class.forName("stubs.server.ApiServer")
/**
 * Read by reflection on every access rather than cached. The static method is invoked with a null
 * receiver.
 */
internal val apiPort get() = server.getMethod("configuredPort").invoke(null) as Int
/**
 * The primitive int class is needed so that getMethod matches a start(int) signature rather than
 * one taking Integer.
 */
internal fun startApi() { server.getMethod("start", Int::class.javaPrimitiveType).invoke(null, apiPort) }

internal val app get() = RuntimeEnvironment.getApplication()
internal fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

/** Polls the condition for up to 15 s, the main looper running 200 ms of its time between polls (the older splash's ads take 6 s). */
internal fun waitFor(what: String, condition: () -> Boolean) {
    // The deadline is checked only after a false poll, so a condition that is already true returns
    // at once without idling. A condition that turns true on the fourth poll has advanced the
    // looper three times 200 ms, which is 600 ms.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // The real sleep lets the HTTP worker threads progress. idleFor then advances the main
        // looper's clock so that delayed posts get to run.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}

/**
 * Class.forName gives an untyped class, hence the unchecked cast. The intent must name its
 * component, and setup takes the activity through create, start and resume.
 */
@Suppress("UNCHECKED_CAST")
internal fun launch(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** The screen this one opens next. */
internal fun Activity.next(): Activity {
    // peek leaves the intent queued, and nextStartedActivity then consumes it. A second call on
    // the same screen therefore waits for a later start.
    waitFor("a screen after ${javaClass.simpleName}") { shadowOf(this).peekNextStartedActivity() != null }
    return launch(shadowOf(this).nextStartedActivity)
}

/** The app's start: the launcher (Splash), then the screen it opens (Login). */
internal fun start(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next()

internal fun Activity.tap(id: Int) = find<View>(id).performClick()
internal fun Activity.type(id: Int, text: String) = find<TextView>(id).setText(text)
/**
 * Looks in the view of the last attached fragment first and falls back to the activity, so on Main
 * the current tab's view wins. A missing view throws from the !!, which tab() catches while it
 * waits.
 */
internal fun <T : View> Activity.find(id: Int): T = ((this as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()?.view
    ?.findViewById(id) ?: findViewById<T>(id))!!

/**
 * Clicks in the most recent dialog Robolectric recorded, whether or not that dialog is still
 * showing.
 */
internal fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

/** Main's bottom menu: the tab, once its fragment shows the view. */
internal fun Activity.tab(menu: Int, view: Int) {
    tap(menu)
    // runCatching turns find's failure into false until the fragment's view holds the id.
    waitFor("the tab") { runCatching { find<View>(view) }.isSuccess }
}

/** The text of the latest alert once it shows, closing it. */
internal fun alert(): String {
    // Only a showing dialog that has a tvContent view counts, so a confirmation dialog without one
    // is not taken for the alert.
    waitFor("an alert") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tvContent) != null } == true }
    val dialog = ShadowDialog.getLatestDialog()
    return dialog.findViewById<TextView>(R.id.tvContent).text.toString().also {
        dialog.findViewById<View>(R.id.blockCard).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dismiss listener
    }
}

internal fun signIn(name: String, pass: String): Activity {
    val login = start()
    login.tap(R.id.btnSignIn) // the guideline's "sign in" opens the form
    login.type(R.id.edtUserName, name)
    login.type(R.id.edtPassword, pass)
    login.tap(R.id.btnSignIn)
    // Waits for the screen Login opens after a successful submit. A refused sign-in times out
    // here.
    return login.next()
}

/**
 * A fixed 480 by 800 dp screen at mdpi, so pixels equal dp in every layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class AccountsTest {

    @Before
    fun server() = startApi()

    /**
     * Cleared so that a Google or Facebook account set by one test does not reach the next.
     */
    @After
    fun noAccount() { System.clearProperty("stubs.signin.account") }

    // A new account on the API stand-in, as the register screen makes one.
    private fun newAccount(name: String): String {
        // Each field takes a one-element array shape: field of x gives [{"value":"x"}].
        val field = { v: String -> "[{\"value\":\"$v\"}]" }
        val body = "{\"name\":${field(name)},\"mail\":${field("$name@example.com")},\"pass\":${field("secret123")}," +
            "\"field_user_fullname\":${field("Full $name")},\"field_org_name\":${field("$name Co.")},\"field_office_phone\":${field("0811111111")}}"
        // A direct POST made outside the app. Any response other than HTTP 200 fails the test
        // before the name is returned for signIn.
        val c = URL("http://localhost:$apiPort/api/user/register").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
        return name
    }

    private fun profile(main: Activity): Activity = main.apply { tab(R.id.btnMenuProfile, R.id.tvSignOut) }

    @Test
    fun signInShowsTheMemberAndALaterStartGoesStraightToMain() {
        val main = signIn("demo", "demo1234")
        assertEquals("MainActivity", main.javaClass.simpleName)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        // The name arrives asynchronously, so it is polled rather than read once.
        waitFor("the member in the drawer") { main.findViewById<TextView>(R.id.tvFullName).text.toString() == "Demo User" }
        assertEquals("Member", prefs("prefs_system").getString("IsUserType", ""))
        // start() gives the screen Splash opens. With the sign-in kept, that screen's next screen
        // is Main, reached without any form input.
        assertEquals("MainActivity", start().next().javaClass.simpleName)
    }

    @Test
    fun signInRefusesAnEmptyFieldAndAWrongPassword() {
        val login = start()
        login.tap(R.id.btnSignIn)
        login.type(R.id.edtUserName, "demo")
        // Submitted with the password empty. The alert is closed and no session may be stored.
        login.tap(R.id.btnSignIn)
        alert()
        assertFalse(prefs("prefs_user").contains("session"))
        login.type(R.id.edtPassword, "wrong")
        login.tap(R.id.btnSignIn)
        assertEquals("Wrong username or password.", alert())
        assertFalse(prefs("prefs_user").getBoolean("isLogin", false))
    }

    @Test
    fun googleSignInReachesMain() {
        System.setProperty("stubs.signin.account", "Kim Lee|kim.g@example.com")
        val login = start()
        login.tap(R.id.btnLoginGoogle)
        // Answers the sign-in screen's intent with RESULT_OK and no data, as a returning sign-in
        // screen would.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_OK, null) // the sign-in screen
        assertEquals("MainActivity", login.next().javaClass.simpleName)
        assertEquals("kim.g@example.com", prefs("prefs_user").getString("Email", ""))
    }

    @Test
    fun facebookSignInReachesMain() {
        System.setProperty("stubs.signin.account", "Kim Fb|kim.f@example.com")
        val login = start()
        // Unlike Google, no result is handed back here: the tap alone leads to Main.
        login.tap(R.id.btnLoginFacebook)
        assertEquals("MainActivity", login.next().javaClass.simpleName)
        assertEquals("kim.f@example.com", prefs("prefs_user").getString("Email", ""))
        assertTrue(prefs("prefs_user").getString("IMAGE", "")!!.contains("/img/user/"))
    }

    @Test
    fun registerThenSignInShowsTheCompanyInTheProfile() {
        val login = start()
        login.tap(R.id.btnRegister)
        val register = login.next()
        register.tap(R.id.btnReadPolicy)
        val terms = register.next()
        assertEquals("WebViewActivity", terms.javaClass.simpleName)
        for ((id, text) in listOf(R.id.edtUserName to "newbie", R.id.edtFullName to "New Bie", R.id.edtCompany to "Bie Trading",
                R.id.edtEmail to "newbie@example.com", R.id.edtPhone to "0899999999", R.id.edtPassword to "secret123")) register.type(id, text)
        register.tap(R.id.btnRegister)
        alert() // the terms are not accepted yet
        // Ticking the terms box lets the second submit through.
        register.tap(R.id.checkBox)
        register.tap(R.id.btnRegister)
        assertEquals(register.getString(R.string.register_success), alert())
        // A successful registration closes the register screen and stores the company for the
        // user.
        assertTrue(register.isFinishing)
        assertEquals("Bie Trading", prefs("prefs_user").getString("CompanyName", ""))
        val main = profile(signIn("newbie", "secret123"))
        assertEquals("Bie Trading", main.find<TextView>(R.id.edtCompany).text.toString())
    }

    @Test
    fun forgottenPasswordShowsTheServersMessage() {
        val login = start()
        // The first tap only opens the sign-in form, which holds the forgotten-password button.
        login.tap(R.id.btnSignIn)
        login.tap(R.id.btnForgetPass)
        val forget = login.next()
        forget.type(R.id.edtFGPassword, "demo@example.com")
        forget.tap(R.id.btnSubmit)
        assertEquals("We sent a link to reset your password to demo@example.com.", alert())
    }

    @Test
    fun guestProfileAsksToSignIn() {
        val login = start()
        login.tap(R.id.btnSkip)
        val main = profile(login.next())
        assertFalse(main.find<View>(R.id.blockMember).isShown)
        main.tap(R.id.btnMyLatest)
        // The guest is asked to sign in. Confirming starts Login, which is checked by class name
        // without launching it.
        dialogTap(R.id.btnSubmitConfirm)
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }

    @Test
    fun memberEditsThePhoneAndTheAvatarAndOpensTheirLists() {
        // Edits land on a freshly registered account, so the demo account that other tests sign in
        // with stays unchanged.
        val main = profile(signIn(newAccount("editor"), "secret123"))
        assertEquals("Full editor", main.find<TextView>(R.id.tvFullName).text.toString())
        // nextStartedActivity consumes one intent per button, so each check sees only that
        // button's screen.
        for ((id, screen) in listOf(R.id.btnMyLatest to "HistoryRecentActivity", R.id.btnMyFavorite to "FavoriteListActivity",
                R.id.btnMyAskCatalog to "HistoryCatalogActivity")) {
            main.tap(id)
            assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith(screen))
        }
        // The phone field is edited in place and then saved. The stored value changes only once
        // the server call returns.
        main.tap(R.id.ivPhone)
        main.type(R.id.edtPhone, "0822222222")
        main.tap(R.id.ivPhoneSave)
        waitFor("the new phone") { prefs("prefs_user").getString("Phone", "") == "0822222222" }

        main.tap(R.id.ivProfileCapture)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // the album
        // A tiny temporary .jpg file is returned as the album pick.
        val picked = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // The pick comes back on the intent the album item started for a result, with the file's
        // URI as its data.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor("the new avatar") { prefs("prefs_user").getString("IMAGE", "")!!.contains("/img/user/") }
    }

    @Test
    fun changePasswordSignsOutAndTheNewOneSignsIn() {
        // Again a fresh account, so the demo password stays as the other tests expect.
        val main = profile(signIn(newAccount("changer"), "secret123"))
        main.tap(R.id.tvChangePass)
        val reset = main.next()
        reset.type(R.id.edtNewPassword, "better456")
        reset.type(R.id.edtConfirmPassword, "better456")
        reset.tap(R.id.btnSubmit)
        assertEquals(reset.getString(R.string.reset_password_success), alert())
        // After the change the app restarts at Splash with the user signed out.
        assertTrue(shadowOf(reset).nextStartedActivity.component!!.className.endsWith("SplashScreenActivity"))
        assertFalse(prefs("prefs_user").getBoolean("isLogin", false))
        assertEquals("MainActivity", signIn("changer", "better456").javaClass.simpleName)
    }

    @Test
    fun signOutClearsTheUserButKeepsTheSystemSettings() {
        val main = profile(signIn("demo", "demo1234"))
        main.tap(R.id.tvSignOut)
        dialogTap(R.id.btnSubmit)
        assertEquals(main.getString(R.string.logout_success), alert())
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("SplashScreenActivity"))
        // Sign-out empties prefs_user entirely. prefs_system keeps the API address and switches
        // the user type to Guest.
        assertTrue(prefs("prefs_user").all.isEmpty())
        assertEquals("Guest", prefs("prefs_system").getString("IsUserType", ""))
        assertTrue(prefs("prefs_system").getString("URL_API", "")!!.isNotEmpty())
    }
}
