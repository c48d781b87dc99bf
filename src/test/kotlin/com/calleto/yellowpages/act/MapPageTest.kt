/*
 * Robolectric tests of the map page: the tiles around the user's place, the POI points of the
 * enabled categories, search on the map, a POI bubble, a route with its directions, and the POI
 * settings. Before each test the listings and map servers start, and the map server's address goes
 * into a system property. A GPS fix is also simulated and the static search and route results are
 * cleared. After each test every server started is stopped. Private fields of the map view and its
 * layers are read by reflection, and the tile list is copied before inspection because the map's
 * threads change it.
 */
package com.calleto.yellowpages.act

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.ZoomControls
import com.calleto.yellowpages.data.DataConnector
import com.calleto.yellowpages.data.DataResources
import com.calleto.yellowpages.data.MemberData
import com.calleto.yellowpages.ui.SearchContentElement
import com.calleto.yellowpages.ui.SearchElement
import com.calleto.yellowpages.ui.SettingElement
import com.eltevan.component.PoiControls
import com.eltevan.component.PointCollectionLayer
import com.eltevan.component.SmartGeoMapView
import com.eltevan.component.SmartGeoMapWidget
import com.eltevan.component.Tile
import com.eltevan.model.GeoUtils
import java.util.Vector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older version's map page: tiles, POIs, the search on the map, a POI's bubble, a route, the POI settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
class MapPageTest {
    /**
     * Servers started for the current test, stopped in order after it.
     */
    private val running = mutableListOf<Any>()

    @Before
    fun startServers() {
        running += startListings()
        val (map, port) = startStandIn("MapServer")
        running += map
        // The map server's base address is published in this property before the page opens.
        System.setProperty("map.domain.url", "http://localhost:$port/")
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7367; longitude = 100.5606 }
        // A GPS fix near the POIs is handed to the shadow LocationManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(here)
        // Static results from an earlier test are cleared so that the waits on them cannot pass
        // early.
        MemberData.poiSearch = null
        DataResources.directionText = null
    }

    @After
    fun stopServers() = running.forEach(::stopStandIn)

    /** A window shown and given focus, as a device does. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get()

    /** Starts what [from] started for a result, hands the result back once [act] has finished it. */
    private fun <T : Activity> forResult(from: Activity, type: Class<T>, act: (T) -> Unit) {
        val started = shadowOf(from).nextStartedActivityForResult
        val screen = start(type, started.intent)
        act(screen)
        assertTrue(screen.isFinishing)
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).run { isAccessible = true; get(this@field) as T }

    private fun Activity.map() = all<SmartGeoMapView>().single()

    /** A copy of the map's tiles, which the map's threads change. */
    private fun Activity.tiles() = ArrayList(map().field<Vector<Tile>>("tileList"))

    /** The names of the points on the map. */
    private fun Activity.points() = map().field<PointCollectionLayer?>("pointLayer")?.let { l ->
        (0 until l.totalPoints).mapNotNull { l.getPoint(it)?.let { p -> l.typPoiMap[p]?.poiName } }
    } ?: emptyList()

    /** Whether every point lies inside the map's view. */
    private fun Activity.pointsInView() = map().field<PointCollectionLayer>("pointLayer").let { l ->
        (0 until l.totalPoints).all { l.getPoint(it).x in 0 until map().width && l.getPoint(it).y in 0 until map().height }
    }

    /** The map page as the bottom bar opens it, after the POI options (poi6001) that the highlights load. */
    private fun openMap(): TYPLMapActivity {
        val app = RuntimeEnvironment.getApplication() as DataConnector
        // A bare activity is set as the current context, so the connector has one before the map
        // page exists.
        app.setCurrentContextAct(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The POI category request. The page starts only after its result is stored.
        app.connectTo("poi6001")
        waitFor("the POI categories") { MemberData.poiSearch != null }
        return start(TYPLMapActivity::class.java)
    }

    private fun searchRestaurants(): TYPLMapActivity {
        val map = openMap()
        // Six points and the city name must both be present before the search menu is used.
        waitFor("the POIs and the user's city") { map.points().size == 6 && map.field<String>("currentWhere") == "Bangkok" }
        // Menu item 0 opens the search screen for a result.
        shadowOf(map).clickMenuItem(0)
        forResult(map, SearchWordActivity::class.java) { word ->
            assertTrue(word.window.decorView.texts(hiddenToo = true).any { it.endsWith("ตำแหน่งปัจจุบันคือ \"Bangkok\"") })
            val form = word.all<SearchElement>().single()
            // The first text field takes the search word, and the button with the search label
            // submits it.
            form.all<EditText>()[0].setText("restaurant")
            form.all<Button>().single { it.text == "ค้นหา" }.performClick()
        }
        return map
    }

    @Test
    fun tilesFillTheMapAroundTheUsersPlace() {
        val map = openMap()
        // At least nine tiles, each with its image loaded.
        waitFor("the tiles around the POIs") { map.points().size == 6 && map.tiles().size >= 9 && map.tiles().all { it.tileImage != null } }
        // Every tile image has the map's fixed tile size.
        assertTrue(map.tiles().all { it.tileImage.width == SmartGeoMapView.TILE_WIDTH && it.tileImage.height == SmartGeoMapView.TILE_HEIGHT })
        val user = map.map().field<com.eltevan.model.Point>("userLocation")
        // The user's marker lies inside the map view.
        assertTrue(user.x in 0 until map.map().width && user.y in 0 until map.map().height)
        assertGridCoversTheView(map)
    }

    @Test
    fun zoomAndPanFetchTheTilesInView() {
        val map = openMap()
        val view = map.map()
        waitFor("the tiles around the POIs") { map.points().size == 6 && map.tiles().all { it.tileImage != null } }
        val zoom = view.ZOOM
        // ZoomControls uses the framework's own zoomIn id, which is looked up in the android
        // package.
        val zoomIn = Resources.getSystem().getIdentifier("zoomIn", "id", "android")
        map.all<ZoomControls>().single().findViewById<View>(zoomIn).performClick()
        // One tap raises the zoom level by exactly one.
        assertEquals(zoom + 1, view.ZOOM)
        // The tiles are fetched again at the scale of the new level.
        waitFor("the finer tiles") { map.tiles().all { it.zoomlevel == SmartGeoMapView.SCALE[zoom + 1] && it.tileImage != null } }

        // a drag to the left: the map pans right by 10 pixels a move
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300f, 0))
        // Down at x 400, then sixty one-pixel moves to x 340, then up, all at y 300.
        touch(MotionEvent.ACTION_DOWN, 400f)
        for (i in 1..60) touch(MotionEvent.ACTION_MOVE, 400f - i)
        touch(MotionEvent.ACTION_UP, 340f)
        waitFor("the tiles of the new place") { map.tiles().all { it.tileImage != null } }
        assertGridCoversTheView(map)
    }

    /** Every corner and the centre of the view lie on a tile, and no tile lies more than a view's width away. */
    private fun assertGridCoversTheView(map: Activity) {
        val view = map.map()
        // A tile's screen position is its coordinate plus this offset.
        val ox = view.field<Int>("offsetX")
        val oy = view.field<Int>("offsetY")
        val w = SmartGeoMapView.TILE_WIDTH
        val h = SmartGeoMapView.TILE_HEIGHT
        for ((x, y) in listOf(0 to 0, view.width - 1 to 0, 0 to view.height - 1, view.width - 1 to view.height - 1, view.width / 2 to view.height / 2))
            // A point lies on a tile when its distance from the tile's shifted corner is within
            // the tile size. For example, with offsetX at -40, the right edge x 479 lies on a tile
            // at xCoordinate 300 if 479 - 300 + 40 = 219 is below the tile width.
            assertTrue("($x,$y)", map.tiles().any { x - it.xCoordinate - ox in 0 until w && y - it.yCoordinate - oy in 0 until h })
        // Tiles stay within one view width on either side. For a 480-pixel view, the shifted x
        // must lie between -480 and 960.
        assertTrue(map.tiles().all { it.xCoordinate + ox in -view.width..view.width * 2 })
    }

    @Test
    fun tileImagesLandOnTheirTilesInRowMajorOrder() {
        val map = openMap()
        waitFor("the tiles around the POIs") { map.points().size == 6 && map.tiles().size >= 9 && map.tiles().all { it.tileImage != null } }
        // MapServer shades its world grid like a chessboard.
        val first = map.tiles()[0]
        // A tile's shade is the colour of its centre pixel.
        val shade = { t: Tile -> t.tileImage.getPixel(t.tileImage.width / 2, t.tileImage.height / 2) }
        // Two tiles share a shade exactly when row plus column has the same parity as the first
        // tile's. With a first tile at row 2, column 3, a tile at row 3, column 3 differs by 1 and
        // so must differ in shade. A negative odd difference gives -1 here, which is still not 0.
        assertTrue(map.tiles().all { (shade(it) == shade(first)) == ((it.rowIndex + it.columnIndex - first.rowIndex - first.columnIndex) % 2 == 0) })
        // Exactly two shades occur among the tiles.
        assertTrue(map.tiles().map(shade).toSet().size == 2)
    }

    @Test
    fun poisOfTheEnabledCategoriesAndTheSettingsTurningOneOff() {
        val map = openMap()
        waitFor("the POIs within the radius") { map.points().size == 6 }
        // Names from three categories must be among the six points.
        assertTrue(map.points().containsAll(listOf("ธนาคารออมสุข Omsuk Bank", "ปั๊มน้ำมันสามแยก Sam Yaek Fuel", "คลินิกกลางเมือง City Clinic")))
        assertTrue(map.pointsInView())

        // Menu item 1 opens the POI settings for a result.
        shadowOf(map).clickMenuItem(1)
        forResult(map, POIsSettingActivity::class.java) { settings ->
            val banks = settings.all<SettingElement>().single { it.texts(hiddenToo = true).contains("ธนาคาร Banks") }
            // Selection 1 on the banks spinner. Idling delivers the selection callback before back
            // closes the screen with its result.
            banks.all<Spinner>().single().setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
            settings.onBackPressed()
        }
        // Without banks the six points drop to four, and none of them is a bank.
        waitFor("the POIs without the banks") { map.points().size == 4 }
        assertTrue(map.points().none { it.contains("Bank") })
    }

    @Test
    fun aSearchOnTheMapShowsTheBusinessesAsPointsAndAsAList() {
        val map = searchRestaurants()
        // Both the result list and the points must hold the search hits.
        waitFor("the found restaurants") { map.all<ListView>().single().adapter.count == 6 && map.points().contains("ร้านบ้านไทย Baan Thai Restaurant") }
        assertTrue(map.points().size == 6 && map.points().contains("ติ่มซำเยาวราช Yaowarat Dim Sum"))
        assertTrue(map.pointsInView())
        val row = map.all<ListView>().single().adapter.getItem(0) as SearchContentElement
        // The first row shows its distance text.
        assertTrue(row.texts(hiddenToo = true).contains("6.6 km"))

        map.button("List").performClick()
        // The List button shows the list and hides the map widget.
        assertEquals(View.VISIBLE, map.all<ListView>().single().visibility)
        assertEquals(View.GONE, map.all<SmartGeoMapWidget>().single().visibility)
    }

    @Test
    fun aBusinessBubbleShowsItsLogoPictureAndFavouriteState() {
        loadSavedSession()
        login()

        val map = searchRestaurants()
        waitFor("the found restaurants") { map.points().contains("ร้านบ้านไทย Baan Thai Restaurant") }
        val layer = map.map().field<PointCollectionLayer>("pointLayer")
        // single() also proves that only one point carries that name.
        val dot = (0 until layer.totalPoints).map { layer.getPoint(it) }.single { layer.typPoiMap[it]?.poiName == "ติ่มซำเยาวราช Yaowarat Dim Sum" } // no other dot over it
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a tap at the centre of the dot, drawn above the point
            map.map().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, dot.x.toFloat(), (dot.y - dot.poiImage.height / 2).toFloat(), 0))
        // The bubble is found by the tag POIBubbleMessageBox sets, together with the POI's name
        // inside it.
        waitFor("its bubble") { map.all<SmartGeoMapWidget>().single().all<ViewGroup>().any { it.tag == "POI_BUBBLE_CUSTOM_ID" && it.texts(hiddenToo = true).contains("ติ่มซำเยาวราช Yaowarat Dim Sum") } }
        map.all<PoiControls>().single().getChildAt(2).performClick() // next POI: the first
        val bubble = map.all<SmartGeoMapWidget>().single().all<ViewGroup>().single { it.tag == "POI_BUBBLE_CUSTOM_ID" }
        assertTrue(bubble.texts(hiddenToo = true).contains("ร้านบ้านไทย Baan Thai Restaurant"))
        // Both layout dimensions must be positive.
        assertTrue(bubble.layoutParams.width > 0 && bubble.layoutParams.height > 0)
        waitFor("the logo and the picture") { bubble.all<ImageView>().count { (it.drawable as? BitmapDrawable)?.bitmap?.width in listOf(50, 240) } == 2 }

        val favourite = bubble.all<ImageView>().last()
        favourite.performClick()
        // Both the favourite flag and the icon's resource must change.
        waitFor("the favourite") { DataResources.scElementFav.fav && shadowOf(favourite.drawable).createdFromResId == R.layout.icon_favorite_cur }

        // a second window focus adds no second set of controls
        map.map().onWindowFocusChanged(false)
        map.map().onWindowFocusChanged(true)
        // There is still only one set of zoom and POI controls.
        assertEquals(1, map.all<ZoomControls>().size)
        assertEquals(1, map.all<PoiControls>().size)
    }

    @Test
    fun theRouteToAPoiIsDrawnAndItsDirectionsListed() {
        val map = openMap()
        waitFor("the POIs") { map.points().size == 6 }
        val controls = map.all<PoiControls>().single()
        assertTrue(controls.left + controls.getChildAt(2).right <= map.map().width) // the next and previous POI buttons in view
        controls.getChildAt(2).performClick() // the nearest POI
        // The direction button asks for the route to the POI just selected.
        map.button(DataResources.DIRECTION).performClick()
        waitFor("the route") { DataResources.directionText != null }
        // Three steps in the directions, matching three route points in the route layer.
        assertEquals(listOf("Head north 0.2 km", "Turn left 0.2 km", "Arrive"), DataResources.directionText.toList())
        assertEquals(3, map.map().field<Any>("routeLayer").field<Vector<*>>("routePoiPoints_").size)

        // Menu item 2 starts the directions text screen, which is launched here with the intent
        // the map sent.
        shadowOf(map).clickMenuItem(2)
        val intent = shadowOf(map).nextStartedActivity
        val directions = start(DirectionTextTempActivity::class.java, intent)
        assertTrue(directions.window.decorView.texts(hiddenToo = true).containsAll(DataResources.directionText.toList()))
    }

    @Test
    fun geoUtilsConvertsBothWays() {
        assertEquals(3e6, GeoUtils.getMMILat(0.0), 1e-6)
        assertEquals(-1e7, GeoUtils.getMMILon(0.0), 1e-6)
        // Converting to the projected value and back returns the coordinate within 1e-9.
        assertEquals(13.7367, GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(13.7367)), 1e-9)
        assertEquals(100.5606, GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(100.5606)), 1e-9)
        // A 480 by 687 view centred on the user's place at zoom 7.0. The result is x then y.
        val px = GeoUtils.doPointToPixelInWSG(13.74, 100.56, GeoUtils.getMMILat(13.7367), GeoUtils.getMMILon(100.5606), 7.0, 480, 687)
        val back = GeoUtils.doPixelToPointInWSG(px[0], px[1], GeoUtils.getMMILat(13.7367), GeoUtils.getMMILon(100.5606), 7.0, 480, 687)
        assertEquals(13.74, back[0], 1e-4)
        assertEquals(100.56, back[1], 1e-4)
        // 13.74 lies north of 13.7367 and 100.56 lies west of 100.5606. The pixel is therefore
        // above the centre row 343 and left of the centre column 240.
        assertTrue(px[1] < 687 / 2 && px[0] < 240) // north-west of the centre: up and left
    }
}
