/*
 * Drives the Map screen under Robolectric. Each test first sets the device's permission and
 * location with placeDevice. It then enters Main as a guest and reaches the map, either by the
 * bottom Map button or by a Navigate button on a product or business card. map() turns the
 * fragment's asynchronous getMapAsync into a blocking call by polling until the callback has run,
 * and mapTab returns only once the first search has answered. The assertions read the GoogleMap's
 * markers, circles and camera, the bottom sheet's RecyclerView, the nearest business card, and the
 * intent handed to the maps app.
 */
package com.calleto.yellowpages.act

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The API stand-in, the location permission allowed, and the device at (latitude, longitude), or with no fix. */
internal fun placeDevice(at: Pair<Double, Double>?) {
    startApi()
    // As in a new process: Dexter drops a request that an earlier test left waiting for its permission screen.
    Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    // The permission is granted up front, so the app's permission check finds it granted and no
    // permission screen has to be answered.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // A null pair simulates nothing, which leaves the LocationManager with no fix. Otherwise the
    // pair's first value becomes the latitude and the second the longitude.
    if (at != null) shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = at.first; longitude = at.second })
}

/** Main, entered as a guest by the login screen's Skip. */
internal fun guestMain(): Activity = start().apply { tap(R.id.btnSkip) }.next()

/** The Map tab's screen, its map and the businesses it shows, near the device (or the code's default place). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class MapTest {

    // The callback only sets a local variable, so the wait must poll until it has run. Both casts
    // throw if the activity is not a FragmentActivity or the fragment is not a SupportMapFragment.
    private fun Activity.map(): GoogleMap {
        var map: GoogleMap? = null
        ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment).getMapAsync { map = it }
        waitFor("the map") { map != null }
        return map!!
    }

    /** Main's bottom Map, once the map has the answer to its first search. */
    private fun mapTab(): Pair<Activity, GoogleMap> {
        val main = guestMain()
        // Dismisses the dialog Main shows, through its Accept button, before the bottom Map button
        // is tapped.
        dialogTap(R.id.btnAccept)
        main.tap(R.id.btnMenuMap)
        val map = main.next()
        // Either sign ends the wait: circles when businesses were found, or a built sheet when the
        // answer was empty. The second case is noBusinessNearbyLeavesTheMapAndListEmpty, where no
        // circle is ever drawn.
        return map to map.map().also { m -> waitFor("the businesses") { m.circles.isNotEmpty() || sheet(map) != null } }
    }

    /** The result sheet, once an answer built it. */
    private fun sheet(map: Activity): RecyclerView? {
        // Taps See More on every call, including each poll of mapTab's wait. The as? cast gives
        // null when there is no latest dialog or it is not a BottomSheetDialog.
        map.tap(R.id.btnSeeMore)
        return (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.findViewById(R.id.rvList)
    }

    private fun Activity.mapsAppUri(): String {
        find<View>(R.id.blockProducts).findViewById<View>(R.id.btnNavigate).performClick()
        // nextStartedActivity takes the intent off the queue, so each call reads a new Navigate.
        // The assertion fails if the intent targets any package but the maps app.
        return shadowOf(this).nextStartedActivity.also { assertEquals("com.google.android.apps.maps", it.component!!.packageName) }.dataString!!
    }

    @Test
    fun theMapShowsTheBusinessesNearTheDeviceAndTheNearestOnesCard() {
        placeDevice(13.7367 to 100.5606)
        val (screen, map) = mapTab()
        // Seven businesses, each drawn as one marker and one circle, with the camera centred on
        // the device's latitude.
        assertEquals(listOf(7, 7), listOf(map.markers.size, map.circles.size))
        assertEquals(13.7367, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(7, sheet(screen)!!.adapter!!.itemCount)
        assertEquals("Sukhumvit Coffee Roasters", screen.find<TextView>(R.id.tvPdCompany).text.toString())
        // The device sits exactly on the nearest business, so its distance prints as 0.0 km, and
        // the maps intent carries the same coordinates.
        assertEquals("0.0 km from here", screen.find<TextView>(R.id.tvPdMarker).text.toString())
        assertTrue(screen.mapsAppUri().contains("loc:13.7367,100.5606"))
    }

    @Test
    fun aSearchedWordLeavesTheOneBusinessThatMatches() {
        placeDevice(13.7367 to 100.5606)
        val (screen, map) = mapTab()
        // The word is submitted through the editor action with IME_ACTION_SEARCH, as the
        // keyboard's search key would do it.
        screen.find<EditText>(R.id.edtSearchMap).apply { setText("noodle") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("one marker") { map.markers.size == 1 }
        assertEquals("บ้านก๋วยเตี๋ยวสยาม", map.markers[0].title)
        // Reads the dialog that is already latest, without the extra See More tap that sheet()
        // would make.
        assertEquals(1, ((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rvList))!!.adapter!!.itemCount)
    }

    @Test
    fun noBusinessNearbyLeavesTheMapAndListEmpty() {
        // A place with no business in reach, so mapTab's wait ends through the built sheet rather
        // than through circles.
        placeDevice(7.88 to 98.39)
        val (screen, map) = mapTab()
        assertEquals(0, sheet(screen)!!.adapter!!.itemCount)
        assertTrue(map.markers.isEmpty())
    }

    @Test
    fun withoutAFixTheMapSearchesAroundTheDefaultPlace() {
        placeDevice(null)
        val (_, map) = mapTab()
        // Exactly one marker: the business found around the code's default place when there is no
        // fix.
        assertEquals(listOf("ปราจีนอะไหล่ยนต์"), map.markers.map { it.title })
    }

    @Test
    fun navigateOnAProductCardOpensTheMapOnItsBusiness() {
        placeDevice(13.7367 to 100.5606)
        val main = guestMain()
        main.tap(R.id.btnSeeMoreSlideP1)
        val list = main.next()
        val rows = list.list(R.id.rvList)
        // Navigate on the first product row opens the map screen on that row's business, whose
        // name the card must repeat.
        rows.getChildAt(0).findViewById<View>(R.id.btnNavigate).performClick()
        val screen = list.next()
        val card = rows.getChildAt(0).findViewById<TextView>(R.id.tvPdCompany).text.toString()
        assertEquals(card, screen.find<TextView>(R.id.tvPdCompany).text.toString())
        // The regex needs a latitude starting with 1 and a longitude starting with 10, followed by
        // a space. Any place in that band passes, so exact coordinates are not checked.
        assertTrue(screen.mapsAppUri().matches(Regex(".*loc:1[0-9.]+,10[0-9.]+ .*")))
    }

    @Test
    fun theBusinessEntryNavigatesToThePlaceItWasGiven() {
        placeDevice(13.7367 to 100.5606)
        val main = guestMain()
        main.tap(R.id.btnMenuBusiness)
        val categories = main.next()
        val grid = categories.list(R.id.rvCateList)
        // Takes the first category, then the first business in it. Navigate there must open a map
        // screen whose maps intent carries a location in the same band as the product test.
        grid.getChildAt(0).findViewById<View>(R.id.btnCardView).performClick()
        val list = categories.next()
        val rows = list.list(R.id.rvListBusiness)
        rows.getChildAt(0).findViewById<View>(R.id.btnNavigate).performClick()
        assertTrue(list.next().mapsAppUri().matches(Regex(".*loc:1[0-9.]+,10[0-9.]+ .*")))
    }
}
