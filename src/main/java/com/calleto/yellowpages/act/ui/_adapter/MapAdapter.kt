/*
 * Shows a list of businesses in a RecyclerView, one card each with name, address, fax, email and
 * distance from a stored position. setItem replaces the whole list and redraws. onBindViewHolder
 * reads each model and picks English or Thai text by the language short name stored in the
 * "prefs_system" preferences. The stored "Lat" and "Lon" entries give the reference point for the
 * distance. Card and navigate taps go to the listener set by setOnClickCardListener, which must be
 * set before any tap.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListMapProductsBinding
import com.calleto.yellowpages.act.ui._model.BusinesOm

class MapAdapter(
    private val context: Context
) : RecyclerView.Adapter<MapsProductViewHolder>() {

    /**
     * Receives card and navigate taps; stays null until setOnClickCardListener is called.
     */
    private var listener: OnClickCardListener? = null

    /**
     * Starts empty, so getItemCount is zero until setItem is first called.
     */
    private var list: List<BusinesOm>
    init {
        list = listOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapsProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListMapProductsBinding.inflate(layoutInflater, parent, false)
        return MapsProductViewHolder(binding)
    }


    /**
     * Runs inside the binding, so the view fields are used by name; every text field is filled
     * from the model at this position.
     */
    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: MapsProductViewHolder, position: Int) = holder.binding.run {

        val model = list[position]

        // Each field's en and th parts are turned into strings, so a missing part reads "null" and
        // is blanked later by setTextEmptyAddDashNull.
        val addr = getLanguageFromModel(model.addr?.en.toString(), model.addr?.th.toString())
        val road = getLanguageFromModel(model.road?.en.toString(), model.road?.th.toString())
        val subdistrictname = getLanguageFromModel(model.subdistrictname?.en.toString(), model.subdistrictname?.th.toString())
        val districtname = getLanguageFromModel(model.districtname?.en.toString(), model.districtname?.th.toString())
        val cityname = getLanguageFromModel(model.cityname?.en.toString(), model.cityname?.th.toString())
        val custname = getLanguageFromModel(model.custname.en.toString(), model.custname.th.toString())

        tvPdCompany.text = custname
        // Each empty or null part becomes blank.
        tvPdAddress.text = "${setTextEmptyAddDashNull(addr)} ${setTextEmptyAddDashNull(road)} ${setTextEmptyAddDashNull(subdistrictname)} ${setTextEmptyAddDashNull(districtname)} ${setTextEmptyAddDashNull(cityname)} ${model.postcode}"

        // A null fax becomes the string "null", which setTextEmptyAddDash shows as "-". Otherwise
        // square brackets are removed, so "[021234567]" shows as 021234567.
        if (model.fax == null)
            tvPdPhone.text = setTextEmptyAddDash(model.fax.toString())
        else
            tvPdPhone.text = setTextReplaceBy(listOf("[", "]"), model.fax.toString())


        // The email is handled like the fax: null shows "-", and otherwise brackets are stripped.
        if (model.email == null)
            tvPdEmail.text = setTextEmptyAddDash(model.email.toString())
        else
            tvPdEmail.text = setTextReplaceBy(listOf("[", "]"), model.email.toString())



        val getLatShare = getSharePreSystem(context, "Lat", "")
        val getLonShare = getSharePreSystem(context, "Lon", "")

        // An empty stored latitude means there is no reference point, so the distance shows "-".
        if(getLatShare.equals(""))
            tvPdMarker.text = "-"
        else {

            val locationA = Location("locationA")
            locationA.latitude = getLatShare.toDouble()
            locationA.longitude = getLonShare.toDouble()

            // A missing or non-numeric model coordinate throws here, and the catch shows "-"
            // instead.
            try {
                val lat = model.location.lat.toDouble()
                val lon = model.location.lon.toDouble()
                val locationB = Location("locationA")
                locationB.latitude = lat
                locationB.longitude = lon

                // distance in metres, shown in kilometres
                val distance = locationA.distanceTo(locationB)
                // For 2345 m the value is 2.345 km, formatted with one decimal as 2.3 and followed
                // by the km and from_here strings.
                tvPdMarker.text = "${String.format("%.1f", distance / 1000)} ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"

            } catch (e: Exception) {
                tvPdMarker.text = "-"
            }

        }

        // They throw if no listener has been set before a click.
        btnCardViews.setOnClickListener { listener!!.onClickCard(list[position]) }
        btnNavigate.setOnClickListener { listener!!.onClickNavigate(list[position]) }


    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    fun setItem(list: List<BusinesOm>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    private lateinit var sharePreSystem :SharedPreferences
    /**
     * Opens the private "prefs_system" file on each call and returns the stored string, or def
     * when the key is absent.
     */
    fun getSharePreSystem(context : Context, key: String, def: String):String {
        val prefs: SharedPreferences = context.getSharedPreferences("prefs_system", Context.MODE_PRIVATE)
        sharePreSystem = prefs
        return sharePreSystem.getString(key, def)!!
    }

    fun getLanguageShortName(): String {
        return getSharePreSystem(context, "isLangShortName", "")
    }

    // any language other than "en" falls back to the Thai text
    fun getLanguageFromModel(en: String, th: String): String {
        var text = en
        val language = getLanguageShortName()
        when( language ) {
            "en" -> text = en
            "th" -> text = th
            else -> text = th
        }
        return text
    }

    /**
     * Gives "-" for null, empty or the literal "null". A null input throws inside the try and
     * keeps the default "-".
     */
    fun setTextEmptyAddDash(txt: String?): String {
        var result = "-"
        try {
            result = if (txt!!.length == 0 || txt.equals("null")) "-" else txt
        } catch (e: Exception) {

        }
        return result
    }

    /**
     * Works like setTextEmptyAddDash but gives an empty string, so a missing address part leaves
     * only a space.
     */
    fun setTextEmptyAddDashNull(txt: String?): String {
        var result = ""
        try {
            result = if (txt!!.length == 0 || txt.equals("null")) "" else txt
        } catch (e: Exception) {

        }
        return result
    }

    // removes every entry of the list from the text
    fun setTextReplaceBy(list:List<String>, txt: String): String {
        // Each pass removes one entry from the text left by the previous pass. With an empty list
        // the loop never runs and the result is an empty string.
        var result = ""
        var source = txt
        for (str in list) {
            result = source.replace(str, "")
            source = result
        }
        return result
    }

    /**
     * Each position counts as its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Callbacks for the two buttons on each card; both get the model at the tapped row's position.
     */
    interface OnClickCardListener {
        fun onClickCard(model: BusinesOm)
        fun onClickNavigate(model: BusinesOm)

    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this.listener = listener
    }

}
