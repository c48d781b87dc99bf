/*
 * Checks Main's Notice and Ask tabs as a guest, and checks that AskMoreActivity, launched by class
 * name, shows the Ask heading. The Ask test first submits with the subject empty and expects no
 * success alert. It then fills the subject and expects success and a return to MainActivity.
 */
package com.calleto.yellowpages.act

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Main's Notice and Ask tabs, reached as a guest (the steps are in AccountsTest.kt and MapTest.kt). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class NoticeAskTest {

    @Before
    fun server() = startApi()

    @Test
    fun aNoticeOpensItsDetail() {
        val main = guestMain()
        main.tab(R.id.btnMenuNotice, R.id.swipeRefreshNotice)
        val list = main.list(R.id.rvList)
        assertEquals("New businesses added", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        list.getChildAt(0).performClick()
        assertEquals("New businesses added", main.next().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun theAskFormRefusesAnEmptyFieldThenSends() {
        val main = guestMain()
        main.tab(R.id.btnMenuAsk, R.id.edtAskSubject)
        // Every field except the subject is filled, so the first Submit meets exactly one empty
        // field.
        for ((id, text) in listOf(R.id.edtAskName to "Ann", R.id.edtAskPhone to "0812345678", R.id.edtAskEmail to "ann@example.com",
                R.id.edtAskDetail to "Opening hours?")) main.type(id, text)
        main.tap(R.id.btnSubmit)
        assertNotEquals(main.getString(R.string.done_success), alert())
        main.type(R.id.edtAskSubject, "Hours")
        main.tap(R.id.btnSubmit)
        assertEquals(main.getString(R.string.done_success), alert())
        // After a successful send, the form leads back to MainActivity.
        assertEquals("MainActivity", main.next().javaClass.simpleName)
    }

    @Test
    fun askMoreActivityHostsTheFormWhenStartedByName() {
        val login = start() // the app has read its settings once
        val ask = launch(Intent().setClassName(login, "${login.packageName}.ui.askmore.AskMoreActivity"))
        assertEquals(ask.getString(R.string.ask), ask.find<TextView>(R.id.tvHeadTitle).text.toString())
    }
}
