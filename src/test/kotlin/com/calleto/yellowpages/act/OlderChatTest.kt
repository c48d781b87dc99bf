/*
 * Drives the older version's live chat and voice call through their screens. Before each test the
 * listings server starts, the saved session is reloaded and VoiceInitialData.sipuser is cleared.
 * After each test any operator connection is closed and the server is stopped. operator() logs an
 * operator account in over XMPP and puts the body of every chat message it receives into heard, so
 * a test can check what the member's screen sent. say() sends replies that the screen should show.
 * Tests reach the chat screen from a result row after login(), or directly through chat(), which
 * sets the member's credentials first.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calleto.yellowpages.data.DataResources
import com.calleto.yellowpages.data.MemberData
import com.calleto.yellowpages.ui.ChatElement
import com.calleto.yellowpages.ui.SearchContentElement
import com.calleto.yellowpages.ui.SearchDetailElement
import com.calleto.yellowpages.xmpp.VoiceInitialData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.PacketListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.Message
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
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The older version's live chat and voice call, through its screens, against the listings stand-in and the chat
 * server that .ci/run and ./run start (stubs/prosody: accounts demo, shop01 with a phone, shop14 without one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class OlderChatTest {
    /**
     * Held as Any and used only to hand back to stopStandIn in stop().
     */
    private lateinit var server: Any
    /**
     * Null until a test calls operator(), so stop() disconnects only the tests that opened a
     * connection.
     */
    private var operator: XMPPConnection? = null
    /**
     * Unbounded, so the packet listener never blocks when it adds a body. Tests take bodies in
     * arrival order and bound each wait with a timeout.
     */
    private val heard = LinkedBlockingQueue<String>()

    @Before
    fun startServer() {
        server = startListings()
        // Cleared so a phone number left by an earlier test cannot satisfy the waits on sipuser
        // later.
        VoiceInitialData.sipuser = ""
        // Gives every data source an empty MediaInfo, so the shadow players behind the send and
        // receive sounds can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the chat's sounds
        loadSavedSession()
    }

    @After
    fun stop() {
        // Safe-call, because tests that never called operator() leave the field null.
        operator?.disconnect()
        stopStandIn(server)
    }

    /** The restaurants, the first with operator shop01 (Available), the second shop02 (Away), the third none. */
    private fun restaurants() = start(SearchResultActivity::class.java,
        Intent().putExtra("extrasearchword", "sb2004").putExtra("extrasearchword1", "restaurant").putExtra("extrasearchword2", "")).also {
        // Presence arrives after the rows, so this waits for more than two rows and for
        // chatAvailable to be set on the first two. The third row has no operator and is not
        // checked.
        waitFor("the operators' presence") { it.rows().size > 2 && it.rows().take(2).all { r -> (r as SearchContentElement).chatAvailable != null } }
    }

    /** A row's or the detail card's chat icon. */
    private fun View.chat() = javaClass.getDeclaredField("mLiveChat").apply { isAccessible = true }.get(this) as ImageView

    /**
     * The password is the account name plus "-chat", so shop01 logs in with shop01-chat. Setting
     * the field is what lets stop() disconnect this connection.
     */
    private fun operator(name: String) = XMPPConnection(ConnectionConfiguration("im.chat-service.example", 5222)).also {
        it.connect()
        it.login(name, "$name-chat")
        // The filter passes only chat-type messages, which is what makes the cast to Message hold.
        it.addPacketListener(PacketListener { p -> heard.add((p as Message).body) }, MessageTypeFilter(Message.Type.chat))
        operator = it
    }

    /**
     * Needs operator() to have run first, or the !! throws. Replies are addressed to the demo
     * account, which chat() also sets as the member.
     */
    private fun say(text: String) = operator!!.sendPacket(Message("demo@im.chat-service.example", Message.Type.chat).apply { body = text })

    /**
     * The credentials go into MemberData before the screen starts. A wrong password gives the
     * refusal checked in aRefusedChatLogInClosesTheChat.
     */
    private fun chat(operator: String, password: String = "demo1234"): LiveChatActivity {
        MemberData.username = "demo"
        MemberData.password = password
        return start(LiveChatActivity::class.java, Intent().putExtra("extralivechatcontentname", "Shop").putExtra("extralivechatuserlist", operator))
    }

    /**
     * Hidden texts are included, so lines are still found when they are not shown on screen.
     */
    private fun Activity.lines() = rows().flatMap { it.texts(hiddenToo = true) }

    /**
     * Builds a new menu on each call through onPrepareOptionsMenu, so its titles reflect the
     * screen's state at that moment: "Voice Call" or "Number unavailable!".
     */
    private fun Activity.menu() = RoboMenu(this).also { onPrepareOptionsMenu(it) }

    @Test
    fun resultsAndDetailShowWhetherTheOperatorIsAvailable() {
        val results = restaurants()
        val rows = results.rows()
        assertEquals("Available", (rows[0] as SearchContentElement).chatAvailable)
        assertTrue(rows[0].chat().isEnabled)
        // shop02 is Away, so its icon stays in the row but is disabled.
        assertFalse(rows[1].chat().isEnabled)
        // The third restaurant has no operator, so its icon is not attached to any parent.
        assertNull(rows[2].chat().parent)
        // The last ImageView in a row is its ">", which opens the business detail.
        rows[0].all(ImageView::class.java).last().performClick()
        val detail = next(results, SearchDetailActivity::class.java)
        val chat = detail.all<SearchDetailElement>().single().chat()
        assertTrue(chat.isEnabled)
        chat.performClick()
        next(detail, LogInActivity::class.java) // no session yet
    }

    @Test
    fun aMemberChatsWithTheOperatorFromAResultRow() {
        // The operator connects before the results load, so row 0 shows it as Available and its
        // chat icon is enabled.
        operator("shop01")
        login()
        val results = restaurants()
        results.rows()[0].chat().performClick()
        val chat = next(results, LiveChatActivity::class.java)
        // Typing waits until the loading dialog is no longer showing.
        waitFor("the chat connected") { !DataResources.mLoading.isShowing }
        chat.all<EditText>().single().setText("hello")
        chat.button("Send").performClick()
        // poll returns null if nothing arrives within ten seconds, and that null fails the
        // equality.
        assertEquals("hello", heard.poll(10, TimeUnit.SECONDS))
        say("welcome")
        say("how can I help?")
        // The operator's lines end with "] " and the text, while the member's own line starts with
        // its text and " [". The check counts both replies.
        waitFor("both of the operator's replies") { chat.lines().count { it.endsWith("] welcome") || it.endsWith("] how can I help?") } == 2 }
        assertTrue(chat.lines().any { it.startsWith("hello [") })
        // Either state is accepted, because a short sound may already have finished playing.
        for (sound in listOf(chat.sound_send, chat.sound_recv)) assertTrue(shadowOf(sound).state.name in listOf("STARTED", "PLAYBACK_COMPLETED"))
    }

    @Test
    fun voiceCallShowsTheCallScreenInCallUntilHangUp() {
        val chat = chat("shop01")
        // The member's number is 20101 and shop01's is 20103. Both must be known before the menu
        // offers Voice Call.
        waitFor("both phones") { VoiceInitialData.sipuser == "20101" && VoiceInitialData.dest_sipaddr == "20103" }
        val voice = chat.menu().getItem(0)
        assertEquals("Voice Call", voice.title)
        chat.onOptionsItemSelected(voice)
        // Voice Call goes through Main. CallScreen is then built by hand from the intent Main
        // started.
        val main = next(chat, Main::class.java)
        val call = Robolectric.buildActivity(CallScreen::class.java, shadowOf(main).nextStartedActivity).setup()
        val info = call.get().findViewById<TextView>(R.id.view_call_incall_audio_textView_info)
        waitFor("the answer") { info.text == "In Call" }
        // Pausing and resuming checks that the call keeps running and the duration keeps counting
        // after the screen returns.
        call.pause().resume()
        waitFor("the duration") { call.get().findViewById<TextView>(R.id.view_call_incall_audio_textView_duration).text.startsWith("00:0") }
        // Menu item 3 turns the speakerphone on, which is read back from AudioManager. Item 2
        // holds the call, after which its title reads "Resume".
        call.get().onOptionsItemSelected(call.get().menu().findItem(3))
        assertTrue((call.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)
        call.get().onOptionsItemSelected(call.get().menu().findItem(2))
        assertEquals("Resume", call.get().menu().findItem(2).title)
        call.get().findViewById<View>(R.id.view_call_incall_audio_imageButton_hang).performClick()
        waitFor("the call screen closed") { call.get().isFinishing }
    }

    @Test
    fun anOperatorWithoutAPhoneChatsButCannotBeCalled() {
        operator("shop14")
        val chat = chat("shop14")
        // shop14 has no phone, so the wait covers only the member's own number.
        waitFor("the member's phone") { VoiceInitialData.sipuser == "20101" }
        say("no phone here") // after the error answer to the operator's phone status
        waitFor("the operator's line") { chat.lines().any { it.endsWith("] no phone here") } }
        val voice = chat.menu().getItem(0)
        // With no destination number the menu item keeps its label, but selecting it only shows a
        // toast.
        assertEquals("Number unavailable!", voice.title)
        chat.onOptionsItemSelected(voice)
        assertEquals("Cannot call Sip phone!\nDestination cannot receive the call.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedChatLogInClosesTheChat() {
        val chat = chat("shop01", "wrong")
        // A refused log-in finishes the chat screen, and the reason appears as the latest toast.
        waitFor("the refusal") { chat.isFinishing }
        assertEquals("Cannot chat!\nFailed to log in.", ShadowToast.getTextOfLatestToast())
    }
}
