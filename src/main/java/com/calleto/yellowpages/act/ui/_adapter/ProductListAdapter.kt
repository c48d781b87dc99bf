/*
 * Binds a list of Catalog entries into product cards in a RecyclerView. Each card gets localized
 * name and address text, contact fields, a distance from the saved device position and a favorite
 * icon. setItem replaces the backing list and redraws, onCreateViewHolder inflates a card, and
 * onBindViewHolder fills it and wires five buttons to the OnClickCardListener given through
 * setOnClickCardListener. The favorite button also flips is_favorite on the list entry itself and
 * redraws, so the icon comes from that shared state on the next bind. The context must be a
 * BaseActivity, since every bind casts it to reach the text, image and preference helpers.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.Catalog
import com.calleto.yellowpages.act.ui.main.BaseActivity

class ProductListAdapter(private val context: Context) :
    RecyclerView.Adapter<NoticeViewHolder>() {

    /**
     * Keeps the caller's list reference as given, so is_favorite changes made here are seen by
     * whoever passed the list in.
     */
    private var list: List<Catalog> = listOf()
    private var listener: OnClickCardListener? = null

    /**
     * Replaces the whole list and asks the view to rebind every row, with no per-item change
     * tracking.
     */
    fun setItem(list: List<Catalog>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and creates a new one for each distinct position shown.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = list.size

    /**
     * Each callback receives the Catalog read from the list at the tapped row's bound position
     * when the tap happens.
     */
    interface OnClickCardListener {
        fun onClickRequestPrice(model: Catalog)
        fun onClickFavorite(model: Catalog)
        fun onClickAskDetail(model: Catalog)
        fun onClickNavigate(model: Catalog)
        fun onClickCard(model: Catalog)
    }

    /**
     * Must be called before any card button is tapped, because every click handler dereferences
     * the listener with !!, which throws while it is still null.
     */
    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = ListProductMainBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val binding = holder.binding
        val model = list[position]

        // Localized strings for the current language
        val addr = (context as BaseActivity).getLanguageFromModel(
            model.addr?.en.toString(),
            model.addr?.th.toString()
        )

        // getLanguageFromModel takes the English value first and the Thai value second; a missing
        // part reaches it as the text "null", since toString on a null String? returns that.
        val soi = (context as BaseActivity).getLanguageFromModel(
            model.soi?.en.toString(),
            model.soi?.th.toString()
        )

        val road = (context as BaseActivity).getLanguageFromModel(
            model.road?.th.toString(),
            model.road?.th.toString()
        )

        val subdistrict = (context as BaseActivity).getLanguageFromModel(
            model.subdistrictname?.en.toString(),
            model.subdistrictname?.th.toString()
        )

        val district = (context as BaseActivity).getLanguageFromModel(
            model.districtname?.en.toString(),
            model.districtname?.th.toString()
        )

        val city = (context as BaseActivity).getLanguageFromModel(
            model.cityname?.en.toString(),
            model.cityname?.th.toString()
        )

        val businessName = (context as BaseActivity).getLanguageFromModel(
            model.tradename?.th.toString(),
            model.tradename?.th.toString()
        )

        val customerName = (context as BaseActivity).getLanguageFromModel(
            model.custname?.th.toString(),
            model.custname?.th.toString()
        )

        // A null rfq_url stays null here and is tested further down to decide whether the request
        // price button shows.
        val requestPriceUrl = model.rfq_url

        (context as BaseActivity).setPicGlide(
            context, model.images.medium, binding.ivPdPicture
        )

        // Phone
        binding.tvPdPhone.text = if (model.fax == null)
            (context as BaseActivity).setTextEmptyAddDash(model.fax.toString())
        else
            (context as BaseActivity).setTextReplaceBy(
                listOf("[", "]"), model.fax.toString()
            )

        // Email
        binding.tvPdEmail.text = if (model.email == null)
            (context as BaseActivity).setTextEmptyAddDash(model.email.toString())
        else
            (context as BaseActivity).setTextReplaceBy(
                listOf("[", "]"), model.email.toString()
            )

        // Business name, customer name
        binding.tvPdName.text = businessName
        binding.tvPdCompany.text = customerName

        // Address
        binding.tvPdAddress.text =
            (context as BaseActivity).setTextEmptyAddDashNull(addr) + " " +
                    (context as BaseActivity).setTextEmptyAddDashNull(soi) + " " +
                    (context as BaseActivity).setTextEmptyAddDashNull(road) + " " +
                    (context as BaseActivity).setTextEmptyAddDashNull(subdistrict) + " " +
                    (context as BaseActivity).setTextEmptyAddDashNull(district) + " " +
                    (context as BaseActivity).setTextEmptyAddDashNull(city) + " " + model.postcode

        // Distance calculation
        val myLat = (context as BaseActivity).getSharePreSystem(context, "Lat", "")
        // Both coordinates come back as stored strings, and an empty Lat is taken to mean there is
        // no saved position, so the card shows "-".
        val myLng = (context as BaseActivity).getSharePreSystem(context, "Lon", "")

        if (myLat == "") {
            binding.tvPdMarker.text = "-"
        } else {
            val locationA = Location("locationA")
            locationA.latitude = myLat.toDouble()
            locationA.longitude = myLng.toDouble()

            try {
                // A missing lat shows "-". A present lat with a null lon makes the !! throw, and
                // the catch also turns that into "-".
                if (model.location?.lat != null) {
                    val locationB = Location("locationA")
                    locationB.latitude = model.location!!.lat!!
                    locationB.longitude = model.location!!.lon!!

                    // distanceTo returns metres, so dividing by 1000 gives kilometres: 2345 m
                    // becomes 2.345 and prints as 2.3 with one decimal, followed by the localized
                    // km and from here strings.
                    val distance = locationA.distanceTo(locationB)
                    binding.tvPdMarker.text =
                        "${String.format("%.1f", distance / 1000)} ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
                } else {
                    binding.tvPdMarker.text = "-"
                }
            } catch (e: Exception) {
                binding.tvPdMarker.text = "-"
            }
        }

        // Favorite
        setViewImageFavorite(
            isClick = false, binding = binding, position = position, statusId = model.is_favorite
        )

        // Request price
        if (requestPriceUrl?.lowercase() != "") {
            // The button shows only when rfq_url is non-null and non-empty. Null passes the first
            // test, since null is not "", but fails this one; "" fails the first test; any other
            // text makes the button visible.
            if (requestPriceUrl?.lowercase() != null) {
                binding.btnRequestPrice.visibility = View.VISIBLE
                // The position captured here is the one bound at this time, and list[position] is
                // read only when the button is tapped.
                binding.btnRequestPrice.setOnClickListener {
                    listener!!.onClickRequestPrice(list[position])
                }
            } else {
                binding.btnRequestPrice.visibility = View.GONE
            }
        } else {
            binding.btnRequestPrice.visibility = View.GONE
        }

        // Favorite button
        binding.btnClickFavorite.setOnClickListener {
            // The listener is told first, then the local flag is flipped from its current value on
            // this same Catalog object.
            listener!!.onClickFavorite(list[position])

            if (model.is_favorite) {
                setViewImageFavorite(isClick = true, binding = binding, position = position, statusId = false)
            } else {
                setViewImageFavorite(isClick = true, binding = binding, position = position, statusId = true)
            }
        }

        // Ask for details
        binding.btnAskDetail.setOnClickListener {
            listener!!.onClickAskDetail(list[position])
        }

        // Navigate
        binding.btnNavigate.setOnClickListener {
            listener!!.onClickNavigate(list[position])
        }

        // Card view click
        binding.btnCardView.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    /**
     * With isClick true it only writes statusId into the entry's is_favorite and redraws all rows.
     * With isClick false it only sets the icon, disabled for false and yellow for true. A tap
     * therefore changes the icon indirectly, through the rebind that reads the new flag.
     */
    private fun setViewImageFavorite(
        isClick: Boolean,
        binding: ListProductMainBinding,
        position: Int,
        statusId: Boolean
    ) {
        if (isClick) {
            if (!statusId) {
                list[position].is_favorite = false
            } else if (statusId) {
                list[position].is_favorite = true
            }
            // This rebinds the rows, and onBindViewHolder then draws the icon from the updated
            // flag with isClick false.
            notifyDataSetChanged()
        } else {
            if (!statusId) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
            } else if (statusId) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
            }
        }
    }
}
