/*
 * Shows businesses near the device on a map, with a header card for one business whose details
 * arrive in the intent's "data" bundle. onCreate asks for fine-location permission and copies the
 * bundle into the is* fields. A grant loads the map, and the device's last fix, or defaultLocation
 * when there is none, feeds a query to the ON_MAP service. The response draws markers, builds a
 * bottom-sheet list of results and, in "MainMap" mode, rewrites the header from the first result.
 * getBundle must fill isPerPageMap before the first query, and it does, since that query starts
 * only from asynchronous location callbacks.
 */
package com.calleto.yellowpages.act.ui.map

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adv.utapao.service.RetrofitClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityMapBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.MapAdapter
import com.calleto.yellowpages.act.ui._model.BusinesOm
import com.calleto.yellowpages.act.ui._model.CMOnMap
import com.calleto.yellowpages.act.ui._model.MarkerMap
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.PermissionUtils
import com.calleto.yellowpages.act.utils.listener.OnCallbackClassListener
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import java.io.IOException
import java.util.Locale
import org.json.JSONObject

/**
 * Acts as its own map-ready callback, network response listener and card-click listener for the
 * list adapter, so results and card taps are routed back into the methods below.
 */
open class MapActivity : AppCompatActivity() ,OnMapReadyCallback
     , ServiceResponseListener, MapAdapter.OnClickCardListener {

    private lateinit var binding: ActivityMapBinding


    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    // Request code passed to startResolutionForResult when the location-settings check fails with
    // a resolvable error.
    private val LOCATION_SETTING_REQUEST = 999
    private lateinit var bottomSheet: BottomSheetDialog
    private var locationManager: LocationManager? = null
    // Holds only the most recently added marker; setMap uses it as a flag that earlier results are
    // on the map and must be cleared.
    private var lastMarker: Marker? = null

    private lateinit var sharePreSystem: SharedPreferences

    private var mMap: GoogleMap? = null
    private var locationPermissionGranted: Boolean = false
    private var lastKnownLocation: Location? = null
    private var addresses: List<Address>? = null
    private var markers: List<MarkerMap>? = null


    // Header fields filled from the intent bundle by getBundle and shown by setView; a key that is
    // missing or null keeps the empty string.
    private var isName = ""
    private var isAddress = ""
    private var isSoi = ""
    private var isRoad = ""
    private var isSubDistrictName = ""
    private var isDistrictName = ""
    private var isCityName = ""
    private var isPostCode = ""
    private var isMarker = ""
    private var isPhone = ""
    private var isEmail = ""


    private val TAG = "MapActivity"
    private val DEFAULT_ZOOM = 6
    private val CURRENT_ZOOM = 14
    private val defaultLocation = LatLng(13.920689905791505, 101.63875947572969)

    private var isWhat = "  "
    // Coordinates sent with each ON_MAP query, taken from the device fix or from defaultLocation.
    private var isLatitude = ""
    private var isLongitude = ""
    // Coordinates of the bundle's business, used only to build the directions URI in
    // setDirections.
    private var isLatitudeModel = ""
    private var isLongitudeModel = ""
    // Coordinates read from preferences keys "Lat" and "Lon", used only to measure the distance to
    // the first result in MainMap mode.
    private var isLat = ""
    private var isLon = ""
    // Sent as the query's "distance" value; nothing in this class changes it.
    private var isDistance = "10"
    // Page sent with every query; only its initial value of 1 is ever used here.
    private var isPage = 1
    private var isPerPageMap = ""

    private var isFromType = ""

    // True only after the search action; it decides whether the bottom sheet opens by itself when
    // results arrive.
    private var isFromSearch = false

    // The permission check comes first, but the map and query work it leads to runs in later
    // callbacks, so getBundle still finishes before any query reads its fields.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status Bar
        setStatusBarColor(getColor(R.color.white), true)

        checkPermissionFineLocation()
        getBundle()



    }

    // Without a "data" bundle nothing is assigned, and setView and setClick are skipped, so the
    // header keeps its layout text and the buttons, including search and back, get no listeners.
    private fun getBundle() {
        getBundleFromIntent(this).let {
            if (it != null) {
                it.getString("Name").let {
                    if (it != null) {
                        isName = it
                    }
                }

                it.getString("Address").let {
                    if (it != null) {
                        isAddress = it
                    }
                }

                it.getString("Soi").let {
                    if (it != null) {
                        isSoi = it
                    }
                }

                it.getString("Road").let {
                    if (it != null) {
                        isRoad = it
                    }
                }

                it.getString("SubDistrictName").let {
                    if (it != null) {
                        isSubDistrictName = it
                    }
                }

                it.getString("DistrictName").let {
                    if (it != null) {
                        isDistrictName = it
                    }
                }

                it.getString("CityName").let {
                    if (it != null) {
                        isCityName = it
                    }
                }

                it.getString("PostCode").let {
                    if (it != null) {
                        isPostCode = it
                    }
                }

                it.getString("Marker").let {
                    if (it != null) {
                        isMarker = it
                    }
                }

                it.getString("Phone").let {
                    if (it != null) {
                        isPhone = it
                    }
                }

                it.getString("Email").let {
                    if (it != null) {
                        isEmail = it
                    }
                }

                // Bundle.getDouble returns 0.0 when the key is absent or holds another type, so a
                // Latitude stored as the String "13.7" first gives "0.0" here; the Business branch
                // below then replaces it with "13.7".
                it.getDouble("Latitude").let {
                    isLatitudeModel = it.toString()
                }

                it.getDouble("Longitude").let {
                    isLongitudeModel = it.toString()
                }

                it.getString("isFromType").let {
                    if (it != null) {
                        isFromType = it
                    }
                }

                // Business callers pass the coordinates as strings, so the string values, when
                // present, overwrite the double values read above.
                if (isFromType == "Business") {

                    it?.getString("Latitude").let {
                        if (it != null) {
                            isLatitudeModel = it
                        }
                    }

                    it?.getString("Longitude").let {
                        if (it != null) {
                            isLongitudeModel = it
                        }
                    }

                }


                // Per-page count for map queries comes from preferences; when unset, the empty
                // string is sent as-is.
                isPerPageMap = getSharePreSystem(this, "ON_MAP_PER_PAGE", "")

                setView()
                setClick()
            }
        }
    }

    // Fills the header from the bundle fields; both branches of the type check are empty, so the
    // same text is set for every caller.
    private fun setView() {

        if (isFromType == "MainMap") {
            // From Main Page
        } else {
            // From Bottom Sheet Map
        }

        // Heard
        binding.blockProducts.tvPdCompany.text = isName

        // Address
        var strAddress = isAddress + " " + isSoi + "  " + isRoad + "  " + isSubDistrictName + "  " + isDistrictName + "  " + isCityName + " " + isPostCode
        // Empty parts still add their separators, so missing fields leave runs of spaces rather
        // than being dropped.
        binding.blockProducts.tvPdAddress.text = strAddress

        // Marker
        var strMarker = isMarker + " " + this.getString(R.string.km) + " " + this.getString(R.string.from_here)
        // isMarker is shown as a distance, so "3.2" is displayed as 3.2 followed by the km and
        // from_here strings.
        binding.blockProducts.tvPdMarker.text = strMarker

        // Phone
        if (isPhone.lowercase() == "" ||  isPhone.lowercase() == "null") {
            // An empty phone shows "-"; other values have their square brackets removed, so
            // "[0812345678, 021234567]" becomes "0812345678, 021234567".
            binding.blockProducts.tvPdPhone.text = setTextEmptyAddDash(isPhone)
        } else {
            binding.blockProducts.tvPdPhone.text =
                setTextReplaceBy(listOf("[", "]"), isPhone)
        }

        // Email
        if (isEmail.lowercase() == "" ||  isEmail.lowercase() == "null") {
            binding.blockProducts.tvPdEmail.text = setTextEmptyAddDash(isEmail)
        } else {
            binding.blockProducts.tvPdEmail.text =
                setTextReplaceBy(listOf("[", "]"), isEmail)
        }

    }

    private fun setClick() {
        binding.btnHeadBackMap.setOnClickListener {
            onBackPressed()
        }

        binding.btnHeadCancelMap.setOnClickListener {
            onBackPressed()
        }

        // Only the search action is consumed; for any other action the listener returns false and
        // the keyboard's default handling runs.
        binding.edtSearchMap.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text becomes the "what" term; isFromSearch set to true makes the
                // next response open the bottom sheet.
                isWhat = binding.edtSearchMap.text.toString().trim()
                isFromSearch = true
                getListMap()
                return@setOnEditorActionListener true
            }
            false
        }

        // The sheet exists once the first ON_MAP response has arrived.
        binding.btnSeeMore.setOnClickListener {
            if (::bottomSheet.isInitialized) bottomSheet.show()
        }

        binding.blockProducts.btnNavigate.setOnClickListener {
            setDirections()
        }

    }

    private fun checkPermissionFineLocation() {
        // Only a grant sets the flag and loads the map; onError does nothing, so without
        // permission no map setup, location lookup or query happens here.
        PermissionUtils().checkPermission(
            this@MapActivity,
            Manifest.permission.ACCESS_FINE_LOCATION,
            listener = object : OnCallbackClassListener {
                override fun onSuccess() {
                    locationPermissionGranted = true
                    setGoogleMap()
                }

                override fun onError() {

                }

            })
    }

    // Map loading and the location-settings check start together; both can end in
    // getDeviceLocation, so the device lookup and the query it sends may run more than once.
    private fun setGoogleMap() {
        this.let {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(it)

            // The cast requires R.id.fragmentMap in the layout to be a SupportMapFragment.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
            showEnableLocationSetting()
        }
    }

    // Starts at defaultLocation and zoom 6 so the camera has a position before any device fix
    // arrives, and then asks for the device location.
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.uiSettings.let {
            it?.isMapToolbarEnabled = true
            it?.isZoomControlsEnabled = true
            it?.isMyLocationButtonEnabled = false
        }
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM.toFloat()))

        this.let {
            // Returning false lets the map's own move-to-location behaviour run after the settings
            // check is started.
            mMap?.setOnMyLocationButtonClickListener {
                showEnableLocationSetting()
                false
            }

            locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            updateLocationUI()
            getDeviceLocation()
        }
    }

    // Turning on the my-location layer needs the location permission, so the SecurityException
    // from it is caught and logged instead of ending the activity.
    private fun updateLocationUI() {
        if (mMap == null) {
            return
        }
        try {
            if (locationPermissionGranted) {
                mMap!!.isMyLocationEnabled = true
                mMap!!.uiSettings.isMyLocationButtonEnabled = true
            } else {
                mMap!!.isMyLocationEnabled = false
                mMap!!.uiSettings.isMyLocationButtonEnabled = false
                lastKnownLocation = null
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    // Uses the cached last fix, not a fresh request; every branch that has a location or a
    // fallback ends by sending a map query.
    private fun getDeviceLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                locationResult.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Set the map's camera position to the current location of the device.
                        lastKnownLocation = task.result
                        if (lastKnownLocation != null) {
                            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastKnownLocation!!.latitude, lastKnownLocation!!.longitude), CURRENT_ZOOM.toFloat()))

                            // Coordinates are stored as strings because getListMap sends them as
                            // JSON string values.
                            isLatitude = lastKnownLocation?.latitude.toString()
                            isLongitude = lastKnownLocation?.longitude.toString()
                            // A location-driven query clears the search text and keeps the bottom
                            // sheet closed when results arrive.
                            isFromSearch = false
                            binding.edtSearchMap.setText("")
                            getListMap()
                            showLocation(lastKnownLocation)
                        } else {

                            // With no cached fix, the query is made around defaultLocation and the
                            // camera stays on the zoom-6 default view.
                            isLatitude = defaultLocation.latitude.toString()
                            isLongitude = defaultLocation.longitude.toString()
                            isFromSearch = false
                            getListMap()
                        }
                    } else {
                        // When the task fails, no query is sent; the camera is reset and the
                        // my-location button hidden.
                        Log.d(TAG, "Current location is null. Using defaults.")
                        Log.e(TAG, "Exception: %s", task.exception)
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM.toFloat()))
                        mMap?.uiSettings?.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    // Checks that high-accuracy location is switched on; if it already is and a location is
    // present, the device location is fetched, otherwise a resolvable failure opens the system
    // dialog under LOCATION_SETTING_REQUEST.
    private fun showEnableLocationSetting() {
        this.let {
            val locationRequest = LocationRequest.create()
                .apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val client = LocationServices.getSettingsClient(it)
            val task = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener {
                if (it.locationSettingsStates!!.isLocationPresent) {
                    getDeviceLocation()
                }
            }
            task.addOnFailureListener {
                if (it is ResolvableApiException) {
                    try {
                        it.startResolutionForResult(this, LOCATION_SETTING_REQUEST)
                    } catch (sendEx: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }

    // Reverse-geocodes one address for the fix and shows its feature name; a null location shows
    // the generic location string.
    private fun showLocation(location: Location?) {
        if (location != null) {
            val geocoder = Geocoder(this@MapActivity.applicationContext, Locale.getDefault())
            try {
                // On IOException the addresses field keeps its previous value, so the text may
                // come from an earlier lookup, or be "-" if none succeeded.
                addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (addresses == null) {
                binding.tvLocation.text = "-"
            } else {
                // An empty result list leaves the location text unchanged.
                if (addresses!!.size > 0) {
                    binding.tvLocation.text = addresses!![0].featureName
                }
            }
        } else {
            binding.tvLocation.text = getString(R.string.location)
        }
    }

    // Requires mMap to be set; it is called from response handling, which runs inside
    // onSuccessResult's catch.
    private fun setMap(searchMapsList: List<BusinesOm>) {
        // lastMarker holds only the last added marker, but clear() removes every marker and
        // circle, so all earlier results are wiped.
        if (lastMarker != null) {
            lastMarker?.remove()
            mMap!!.clear()
        }
        markers = ArrayList()
        var maxDistance = 0f
        for (i in searchMapsList.indices) {
            val lat = searchMapsList[i].location.lat
            val lng = searchMapsList[i].location.lon

            val position = LatLng(lat.toDouble(), lng.toDouble())

            // Markers are titled with the Thai name whatever the chosen language, and use the
            // 70x90 resized icon.
            val markerOptions = MarkerOptions()
            markerOptions.position(position)
                .title(searchMapsList[i].custname.th)
                .icon(BitmapDescriptorFactory.fromBitmap(this.resizeMapIcons(R.drawable.ic_marker_map, 70, 90)))

            // Each result also gets a grey circle of 10 metres radius with a 10-pixel stroke
            // around its position.
            mMap!!.addCircle(CircleOptions()
                .center(position).strokeWidth(10f).radius(10.0)
                .strokeColor(Color.GRAY))
            lastMarker = mMap!!.addMarker(markerOptions)
            var distance = isDistance.toFloat()
            if (distance > maxDistance) maxDistance = distance
        }

        // A single result, also the case after tapping a card, is centred at zoom 12. Zero or
        // several results centre on the last device fix; without one the camera stays where it is.
        if (searchMapsList.size == 1) {
            val lat = searchMapsList[0].location.lat.toDouble()
            val lng = searchMapsList[0].location.lon.toDouble()

            val position = LatLng(lat, lng)
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
        } else if (lastKnownLocation != null) {
            val lat = lastKnownLocation!!.latitude
            val lng = lastKnownLocation!!.longitude

            val position = LatLng(lat, lng)
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
        }
    }

    // Builds a new sheet for every response, replacing the previous one in the field, and fills
    // its list through setAdapterList.
    private fun setBottomSheetDialog(model: List<BusinesOm>) {

        this.let {

            bottomSheet =
                BottomSheetDialog(this, R.style.SheetDialogTransparent)

            val view: View = this.layoutInflater.inflate(R.layout.dialog_map_products, null)
            bottomSheet.setContentView(view)
            val rvList = bottomSheet.findViewById<RecyclerView>(R.id.rvList)
            val btnSeeMore = bottomSheet.findViewById<LinearLayout>(R.id.btnSeeMore)
            val blockSelect = bottomSheet.findViewById<LinearLayout>(R.id.blockSelect)
            val blockList = bottomSheet.findViewById<LinearLayout>(R.id.blockList)

            setAdapterList(rvList, model)

            btnSeeMore?.let {
                it.setOnClickListener {

                }
            }
            // The sheet opens by itself only for search results; location-driven results wait for
            // btnSeeMore.
            if (isFromSearch) bottomSheet.show()
        }
    }

    // Opens directions to the bundle's coordinates; both branches build the same URI.
    private fun setDirections() {
        if (isFromType == "Business") {

            var uri = "http://maps.google.com/maps?q=loc:" + isLatitudeModel + "," + isLongitudeModel + " (Label which you want)"
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // An explicit component is set, so startActivity throws ActivityNotFoundException when
            // that app is not installed.
            intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            startActivity(intent)

        } else {
            var uri = "http://maps.google.com/maps?q=loc:" + isLatitudeModel + "," + isLongitudeModel + " (Label which you want)"
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            startActivity(intent)
        }
    }



    // The drawable must be a BitmapDrawable; any other drawable type makes the cast throw
    // ClassCastException.
    fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap {
        val imageBitmap = resources.getDrawable(iconName) as BitmapDrawable
        // Scaling uses no filtering, so the icon is resized without smoothing.
        return Bitmap.createScaledBitmap(imageBitmap.bitmap, width, height, false)
    }

    // A new adapter is made on each call, with this activity as the card listener, so taps reach
    // onClickCard and onClickNavigate.
    private fun setAdapterList(rvList: RecyclerView?, model: List<BusinesOm>) {
        rvList?.let {
            it.layoutManager = LinearLayoutManager(this)
            var adapter = MapAdapter(this)
            it.adapter = adapter
            adapter.setOnClickCardListener(this)
            adapter.setItem(model)
        }
    }

    // Redraws the map with only the tapped business, so setMap centres it at zoom 12; the sheet is
    // always initialised here because the card lives in it.
    override fun onClickCard(model: BusinesOm) {
        setMap(listOf(model))
        bottomSheet.dismiss()
    }

    // Navigates to the tapped card's own coordinates, not the bundle's.
    override fun onClickNavigate(model: BusinesOm) {
        val uri = "http://maps.google.com/maps?q=loc:" + model.location.lat + "," + model.location.lon + " (Label which you want)"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setClassName(
            "com.google.android.apps.maps",
            "com.google.android.maps.MapsActivity"
        )
        startActivity(intent)
    }

    private fun getListMap() {
        // A blank term is sent as a single space, so an empty search box queries " " rather than
        // "".
        if (isWhat == "") isWhat = " "
        // All query values come from the fields; page is always 1 and perpage is the value read
        // from preferences in getBundle.
        val jsonObject = JSONObject()
        jsonObject.put("what", isWhat)
        jsonObject.put("latitude", isLatitude)
        jsonObject.put("longitude", isLongitude)
        jsonObject.put("distance", isDistance)
        jsonObject.put("page", isPage)
        jsonObject.put("perpage", isPerPageMap)
        // The result comes back through onSuccessResult or onErrorResult with APICode.ON_MAP as
        // the api code.
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            jsonObject, APICode.url,
            APICode.ON_MAP,
            false,
            false
        )
    }

    // Only ON_MAP responses are handled; any exception thrown while parsing or updating the views
    // is swallowed, which leaves whatever was already set before the failure.
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {
            when (apiCode) {
                APICode.ON_MAP -> {
                    val data = Gson().fromJson(strJson, CMOnMap::class.java)

                    // A non-success type shows an error alert with the server message and draws
                    // nothing.
                    if (data.type == Configs.success) {

                        // The sheet is built before the map so it exists even if marker drawing
                        // throws.
                        setBottomSheetDialog(data.data.business)
                        setMap(data.data.business)

                        // Only MainMap callers have their header replaced by the first result; an
                        // empty business list throws on index 0 and the catch leaves the header
                        // unchanged.
                        if (isFromType == "MainMap") {

                            // The reference point for the distance comes from preferences, not
                            // from this screen's device fix.
                            isLat = getSharePreSystem(this, "Lat", "")
                            isLon = getSharePreSystem(this, "Lon", "")

                            // Address
                            var strAddress: String =
                                data.data.business[0].addr?.en.toString().let {
                                    data.data.business[0].addr?.en.toString().let { en ->
                                        data.data.business[0].addr?.th.toString().let { th ->
                                            getLanguageFromModel(en, th)
                                        }
                                    }
                                }
                            // Like strAddress, each address part picks its English or Thai text
                            // through getLanguageFromModel; a missing part becomes the string
                            // "null", which setTextEmptyAddDashNull later turns into "".
                            var strRoad: String =
                                data.data.business[0].road?.en.toString().let {
                                    data.data.business[0].road?.en.toString().let { en ->
                                        data.data.business[0].road?.th.toString().let { th ->
                                            getLanguageFromModel(en, th)
                                        }
                                    }
                                }
                            var strSubDistrictName: String =
                                data.data.business[0].subdistrictname?.en.toString().let {
                                    data.data.business[0].subdistrictname?.en.toString()
                                        .let { en ->
                                            data.data.business[0].subdistrictname?.th.toString()
                                                .let { th ->
                                                    getLanguageFromModel(en, th)
                                                }
                                        }
                                }
                            var strDistrictName: String =
                                data.data.business[0].districtname?.th.toString().let {
                                    data.data.business[0].districtname?.en.toString().let { en ->
                                        data.data.business[0].districtname?.th.toString().let { th ->
                                            getLanguageFromModel(en, th)
                                        }
                                    }
                                }
                            var strCityName: String =
                                data.data.business[0].cityname?.en.toString().let {
                                    data.data.business[0].cityname?.en.toString().let { en ->
                                        data.data.business[0].cityname?.th.toString().let { th ->
                                            getLanguageFromModel(en, th)
                                        }
                                    }
                                }


                            // The customer name is read without null checks, so a missing custname
                            // throws and ends the header update.
                            var strCustomerName = getLanguageFromModel(data.data.business[0].custname.en.toString(), data.data.business[0].custname.th.toString())

                            // These parsed coordinates are captured by the navigate listener set
                            // below.
                            val lat = data.data.business[0].location.lat.toDouble()
                            val lng = data.data.business[0].location.lon.toDouble()

                            binding.blockProducts.tvPdCompany.text = strCustomerName

                            // Blank parts become "", so address "12/3", no road and sub-district
                            // "A" give "12/3  A ..." with a doubled space where the road would be.
                            var fullAddress =
                                setTextEmptyAddDashNull(strAddress) + " " +
                                        setTextEmptyAddDashNull(strRoad) + " " +
                                        setTextEmptyAddDashNull(strSubDistrictName) + " " +
                                        setTextEmptyAddDashNull(strDistrictName) + " " +
                                        setTextEmptyAddDashNull(strCityName) + " " +
                                        data.data.business[0].postcode.toString()
                            binding.blockProducts.tvPdAddress.text = fullAddress


                            // Without a stored "Lat" the distance shows "-".
                            if (isLat == "") {
                                binding.blockProducts.tvPdMarker.text = "-"
                            } else {

                                // Only the result's coordinates are parsed inside the inner try;
                                // an unparseable stored Lat or Lon throws to the outer catch and
                                // skips the phone, email and navigate updates.
                                var locationA = Location("locationA").apply {
                                    setLatitude(isLat.toDouble())
                                    setLongitude(isLon.toDouble())
                                }


                                try {
                                    var locationB = Location("locationA").apply {
                                        setLatitude(data.data.business[0].location.lat.toString().toDouble())
                                        setLongitude(data.data.business[0].location.lon.toString().toDouble())
                                    }
                                    // distanceTo returns metres; 2345.6 m becomes 2.3456 km,
                                    // formatted as "2.3" using the default locale's decimal
                                    // separator.
                                    var distance = locationA.distanceTo(locationB)

                                    // Convert meters to kilometers
                                    var distanceInKm = distance / 1000

                                    // Round to one decimal place
                                    var formattedDistance = String.format("%.1f", distanceInKm)
                                    binding.blockProducts.tvPdMarker.text =
                                        formattedDistance + " " + this.getString(R.string.km) + " " + this.getString(
                                            R.string.from_here
                                        )
                                } catch (ex: Exception) {
                                    binding.blockProducts.tvPdMarker.text = "-"
                                }

                            }

                            if (data.data.business[0].fax == null) {
                                binding.blockProducts.tvPdPhone.text =
                                    setTextEmptyAddDash(data.data.business[0].fax.toString())
                            } else {
                                binding.blockProducts.tvPdPhone.text =
                                    setTextReplaceBy(
                                        listOf("[", "]"),
                                        data.data.business[0].fax.toString()
                                    )
                            }


                            // A null email becomes "null" through toString, which
                            // setTextEmptyAddDash shows as "-"; otherwise square brackets are
                            // removed.
                            if (data.data.business[0].email == null) {
                                binding.blockProducts.tvPdEmail.text =
                                    setTextEmptyAddDash(data.data.business[0].email.toString())
                            } else {
                                binding.blockProducts.tvPdEmail.text =
                                    setTextReplaceBy(
                                        listOf("[", "]"),
                                        data.data.business[0].email.toString()
                                    )
                            }


                            // In MainMap mode this replaces the listener set in setClick, so
                            // navigation goes to the first result instead of the bundle's
                            // coordinates.
                            binding.blockProducts.btnNavigate.setOnClickListener {

                                var uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + " (Label which you want)"
                                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                intent.setClassName(
                                    "com.google.android.apps.maps",
                                    "com.google.android.maps.MapsActivity"
                                )
                                startActivity(intent)

                            }
                        }

                    } else {
                        showDialogAlert(false, data.mss)
                    }

                }
            }
        } catch (ex: Exception) {

        }
    }


    // **************************************************
    // Function
    // **************************************************

    fun getSharePreSystem(context: Context, key: String, def: String): String {
        // Reopens the private "prefs_system" file on every call and stores it in the field; with a
        // non-null default the returned value is non-null.
        sharePreSystem = context.getSharedPreferences("prefs_system", Context.MODE_PRIVATE)
        return sharePreSystem.getString(key, def)!!
    }

    fun getBundleFromIntent(activity: Activity): Bundle? {
        try {
            // A missing extras bundle throws on the !! and is caught, so both that case and a
            // missing "data" key return null.
            return activity.intent.extras!!.getBundle("data")
        } catch (ignore: java.lang.Exception) {
        }
        return null
    }

    // Only "en" selects English; "th", an empty stored language or any other value returns the
    // Thai text.
    fun getLanguageFromModel(en: String, th: String): String {
        if (getLanguageShortName().equals("en")) {
            return en
        } else if (getLanguageShortName().equals("th")) {
            return th
        } else {
            return th
        }
    }

    fun getLanguageShortName(): String {
        // Reads preferences on each call, so getLanguageFromModel may read the stored language
        // twice.
        return getSharePreSystem(this, "isLangShortName", "")
    }

    // Draws the system bar background in the given colour; the light-status-bar flag replaces the
    // whole system UI visibility value and asks for dark status icons.
    fun setStatusBarColor(color: Int, isStatusFontDefaultBlack: Boolean) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (isStatusFontDefaultBlack) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        getWindow().setStatusBarColor(color)
    }

    // Null, empty and "null" all give "-"; null throws on the !! and is caught, so it ends up as
    // "-" too.
    fun setTextEmptyAddDash(txt: String?): String {
        return try {
            var newText = txt!!
            if (newText.isEmpty() || newText == "null") {
                newText = "-"
            }
            newText
        } catch (ex: java.lang.Exception) {
            "-"
        }
    }


    // Removes every occurrence of each listed string in order, so ["[", "]"] turns "[a]" into "a".
    fun setTextReplaceBy(list: List<String>, txt: String): String {

        var result = ""
        var current = txt

        list.indices.forEach {
            result = current.replace(list[it], "")
            current = result
        }
        return result
    }

    // Same checks as setTextEmptyAddDash, but null, empty and "null" give "" so they drop out of a
    // joined address.
    fun setTextEmptyAddDashNull(txt: String?): String {
        return try {
            var newText = txt!!
            if (newText.isEmpty() || newText == "null") {
                newText = ""
            }
            newText
        } catch (ex: java.lang.Exception) {
            ""
        }
    }

    // Shows a title-less dialog with a transparent window background; the icon shows success or
    // error, and tapping the card closes it.
    open fun showDialogAlert(isSuccess: Boolean, message: String?) {

        // Custom Alert Dialog
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var blockCard = dialog.findViewById<LinearLayout>(R.id.blockCard)
        var tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        var ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)

        tvContent.setText(message)
        if (isSuccess) {
            ivIcon.setBackgroundResource(R.drawable.ic_alert_success)
        } else {
            ivIcon.setBackgroundResource(R.drawable.ic_alert_error)
        }

        blockCard.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    // Failures reported for any api code leave the screen unchanged.
    override fun onErrorResult(msg: String, apiCode: String) {

    }
}
