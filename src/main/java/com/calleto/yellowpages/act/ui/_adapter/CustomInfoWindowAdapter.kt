/*
 * Fills the Google Maps info window for a tapped marker by matching its Marker id against the
 * MarkerMap list. getInfoWindow returns null, so the map keeps its own frame and asks
 * getInfoContents for the inner view, which holds the Thai customer name and a one-line Thai
 * address.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.ui._model.MarkerMap
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * The context must be a BaseActivity, because getInfoContents casts it to one whenever a marker
 * matches.
 */
class CustomInfoWindowAdapter(private val context: Activity, private val markers: List<MarkerMap>) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return null // Use the default window frame
    }

    override fun getInfoContents(marker: Marker): View {
        // A new view is inflated on every call; if no entry matches, it goes back with the
        // layout's own text.
        val view = context.layoutInflater.inflate(R.layout.list_popup_map, null)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)

        // iterate through the markers list to find the one that matches the marker
        for (i in markers.indices) {
            // Ids are compared ignoring case, and the loop does not stop at a match, so with
            // duplicate ids the last entry wins.
            if (markers[i].id.equals(marker.id, true)) {
                // set the content based on the selected marker
                val activity = context as BaseActivity

                val addr = markers[i].addr?.th
                val road = markers[i].road?.th
                val subdistrictname = markers[i].subdistrictname?.th
                val districtname = markers[i].districtname?.th
                val cityname = markers[i].cityname?.th

                tvTitle.text = markers[i].custname?.th
                tvSubtitle.text =
                    "${activity.setTextEmptyAddDashNull(addr)} ${activity.setTextEmptyAddDashNull(road)} " +
                            "${activity.setTextEmptyAddDashNull(subdistrictname)} ${activity.setTextEmptyAddDashNull(districtname)} " +
                            "${activity.setTextEmptyAddDashNull(cityname)} ${markers[i].postcode}"
            }
        }

        return view
    }
}
