/*
 * Binds CatalogRe records to product cards in a RecyclerView, each card showing a picture, names,
 * fax, email, a composed address, a distance from the saved location and action buttons. setItem
 * replaces the whole list and redraws every row. onBindViewHolder then reads one record and relies
 * on the hosting BaseActivity for language choice, text formatting, saved preferences and image
 * loading, and it wires the card's buttons to the registered OnClickCardListener. Favourite state
 * lives on the records in the list: a tap flips is_favorite there, and a full redraw updates the
 * icon. The listener must be registered through setOnClickCardRecentListener before any button is
 * tapped, because every click handler force-unwraps it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.CatalogRe
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * The context passed in must be a BaseActivity, since every bind casts it to one; any other
 * Context fails with ClassCastException on the first bind.
 */
class RecentListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecentHolder>() {
    /**
     * Receives every button tap. It is null until setOnClickCardRecentListener is called, and the
     * handlers unwrap it with !!, so a tap before registration throws.
     */
    private var listener: OnClickCardListener? = null
    /**
     * Holds the current rows and is replaced only by setItem; favourite taps change is_favorite on
     * these same record objects.
     */
    private var list = emptyList<CatalogRe>()
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentHolder {
        val binding =
            ListProductMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecentHolder, @SuppressLint("RecyclerView") position: Int) {
        with(holder.binding) {
            val model = list[position]
            // Assigned only when a saved latitude exists.
            var locationSetCurrent: Location

            // A null addr or a null en or th value becomes the text "null" through Kotlin's
            // toString on a nullable receiver, so getLanguageFromModel always receives non-null
            // strings.
            val address =
                (context as BaseActivity).getLanguageFromModel(model.addr?.en.toString(), model.addr?.th.toString())
            val soi =
                (context as BaseActivity).getLanguageFromModel(model.soi?.en.toString(), model.soi?.th.toString())
            val road =
                (context as BaseActivity).getLanguageFromModel(
                    model.road?.th.toString(),
                    model.road?.th.toString()
                )
            val subDistrictName = (context as BaseActivity).getLanguageFromModel(
                model.subdistrictname?.en.toString(),
                model.subdistrictname?.th.toString()
            )
            val districtName =
                (context as BaseActivity).getLanguageFromModel(
                    model.districtname?.en.toString(),
                    model.districtname?.th.toString()
                )
            val cityName =
                (context as BaseActivity).getLanguageFromModel(
                    model.cityname?.en.toString(),
                    model.cityname?.th.toString()
                )
            val tradeName =
                (context as BaseActivity).getLanguageFromModel(
                    model.tradename?.th.toString(),
                    model.tradename?.th.toString()
                )
            val custName =
                (context as BaseActivity).getLanguageFromModel(
                    model.custname?.th.toString(),
                    model.custname?.th.toString()
                )

            (context as BaseActivity).setPicGlide(context, model.images.medium, ivPdPicture)


            // When fax is null, its text "null" goes to setTextEmptyAddDash. Otherwise the bracket
            // characters and the value's string form go to setTextReplaceBy. Either result fills
            // the phone view.
            if (model.fax == null) {
                tvPdPhone.text = (context as BaseActivity).setTextEmptyAddDash(model.fax.toString())
            } else {
                tvPdPhone.text =
                    (context as BaseActivity).setTextReplaceBy(
                        listOf("[", "]"),
                        model.fax.toString()
                    )
            }

            if (model.email == null) {
                tvPdEmail.text =
                    (context as BaseActivity).setTextEmptyAddDash(model.email.toString())
            } else {
                tvPdEmail.text =
                    (context as BaseActivity).setTextReplaceBy(
                        listOf("[", "]"),
                        model.email.toString()
                    )
            }
            tvPdName.text = tradeName
            tvPdCompany.text = custName
            // Joins seven parts with single spaces: the six name parts each pass through
            // setTextEmptyAddDashNull, and the postcode is interpolated as it is.
            tvPdAddress.text =
                "${(context as BaseActivity).setTextEmptyAddDashNull(address)} ${
                    (context as BaseActivity).setTextEmptyAddDashNull(
                        soi
                    )
                } ${
                    (context as BaseActivity).setTextEmptyAddDashNull(
                        road
                    )
                } ${
                    (context as BaseActivity).setTextEmptyAddDashNull(
                        subDistrictName
                    )
                } ${
                    (context as BaseActivity).setTextEmptyAddDashNull(
                        districtName
                    )
                } ${
                    (context as BaseActivity).setTextEmptyAddDashNull(
                        cityName
                    )
                } ${model.postcode}"

            // The saved coordinates are read as strings under the keys Lat and Lon. An empty
            // latitude means there is no saved position, and the marker shows a dash.
            var textLat = (context as BaseActivity).getSharePreSystem(context, "Lat", "")
            var textLong =
                (context as BaseActivity).getSharePreSystem(context, "Lon", "")
            if (textLat != "") {
                locationSetCurrent = Location("locationA")
                locationSetCurrent.latitude = textLat.toDouble()
                locationSetCurrent.longitude = textLong.toDouble()
                // If location is present but lon is null, the !! throws and the catch shows a
                // dash. A null location or a null lat leaves the marker text unchanged.
                try {
                    if (model.location != null) {
                        if (model.location!!.lat != null) {
                            model.location!!.lat!!.toDouble()
                            var locationB = Location("locationA")
                            locationB.latitude = (model.location!!.lat)!!
                            locationB.longitude = model.location!!.lon!!
                            // distanceTo returns metres. Dividing by 1000 and formatting to one
                            // decimal turns 2345.6 m into "2.3", with the decimal separator taken
                            // from the default locale.
                            var distance = locationSetCurrent.distanceTo(locationB)

                            val distanceInKm =
                                String.format(("%.1f"), distance.div(1000)) // Convert meters to km
                            tvPdMarker.text = "$distanceInKm ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
                        }
                    }
                } catch (e: Exception) {
                    tvPdMarker.text = "-"
                }
            } else {
                tvPdMarker.text = "-"
            }

            // Draws the icon from the stored flag without changing the list.
            setViewImageFavorite(false, holder.binding, position, model.is_favorite)

            // The request-price button appears only when rfq_url is non-null and non-empty;
            // lowercase affects neither test.
            if ((model.rfq_url?.lowercase()) != "" && (model.rfq_url?.lowercase()) != null) {
                btnRequestPrice.visibility = View.VISIBLE
                btnRequestPrice.setOnClickListener {
                    // Looks up the record at click time, using the position captured during this
                    // bind.
                    listener!!.onClickRequestPrice(list[position])
                }
            } else {
                btnRequestPrice.visibility = View.GONE
            }

            // The listener is told first. Then the record's flag is set to the opposite of
            // model.is_favorite and the whole list redraws, which rebinds this row with the new
            // icon.
            btnClickFavorite.setOnClickListener {
                listener!!.onClickFavorite(list[position])
                if (model.is_favorite) {
                    setViewImageFavorite(true, holder.binding, position, false)
                } else {
                    setViewImageFavorite(true, holder.binding, position, true)
                }
            }

            btnAskDetail.setOnClickListener {
                listener!!.onClickAskDetail(list[position])
            }


            btnNavigate.setOnClickListener {
                listener!!.onClickNavigate(list[position])
            }

            btnCardView.setOnClickListener {
                listener!!.onClickCard(list[position])
            }

        }
    }

    /**
     * Swaps in the caller's list by reference and redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<CatalogRe>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the row at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * With isClick true, it only writes statusId into is_favorite and redraws everything, leaving
     * the icon to the next bind. With isClick false, it only sets the icon background: disabled
     * for false, yellow for true.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setViewImageFavorite(
        isClick: Boolean,
        binding: ListProductMainBinding,
        position: Int,
        statusId: Boolean
    ) {
        with(binding) {
            if (isClick) {
                if (!statusId) {
                    list[position].is_favorite = false
                } else if (statusId) {
                    list[position].is_favorite = true
                }
                notifyDataSetChanged()
            } else {
                if (!statusId) {
                    btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
                } else if (statusId) {
                    btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
                }
            }
        }
    }

    /**
     * Callbacks for the card and its four buttons, each receiving the record of the tapped row.
     */
    interface OnClickCardListener {
        fun onClickCard(model: CatalogRe)
        fun onClickAskDetail(model: CatalogRe)
        fun onClickNavigate(model: CatalogRe)
        fun onClickRequestPrice(model: CatalogRe)
        fun onClickFavorite(model: CatalogRe)
    }

    /**
     * Must be called before any tap; a later call replaces the earlier listener.
     */
    fun setOnClickCardRecentListener(listener: OnClickCardListener) {
        this.listener = listener
    }

}
