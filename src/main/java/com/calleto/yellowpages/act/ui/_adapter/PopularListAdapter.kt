/*
 * Shows a list of CatalogPo records as product cards, filling in name, company, contact, address,
 * distance and favorite icon, and passes button taps to a registered OnClickCardPopularListener.
 * Binding casts the context to BaseActivity to pick text by language, load images and read the
 * stored Lat/Lon, so the adapter must be built with a BaseActivity. setItem replaces the whole
 * list and redraws it. A favorite tap writes is_favorite back into the item and redraws, and the
 * next bind picks the icon from that flag.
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
import com.calleto.yellowpages.act.ui._model.CatalogPo
import com.calleto.yellowpages.act.ui.main.BaseActivity

class PopularListAdapter(private val context : Context) : RecyclerView.Adapter<PopularViewHolder>() {

    /**
     * Replaced whole by setItem. Every position passed to bind and to the tap handlers indexes
     * into it.
     */
    private var list = emptyList<CatalogPo>()
    private var listener : OnClickCardPopularListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): PopularViewHolder {
        return PopularViewHolder(ListProductMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     * onCreateViewHolder ignores the type and inflates the same layout for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        val binding = holder.binding

        val i = list[position]

        // toString on a null part gives the text "null", so a missing part still passes a non-null
        // String to getLanguageFromModel.
        val address :String = (context as BaseActivity).getLanguageFromModel(i.addr?.en.toString(), i.addr?.th.toString())
        val soi :String = (context as BaseActivity).getLanguageFromModel(i.soi?.en.toString(), i.soi?.th.toString())
        val road :String = (context as BaseActivity).getLanguageFromModel(i.road?.th.toString(), i.road?.th.toString())
        val subDistrict :String = (context as BaseActivity).getLanguageFromModel(i.subdistrictname?.en.toString(), i.subdistrictname?.th.toString())
        val district :String = (context as BaseActivity).getLanguageFromModel(i.districtname?.en.toString(), i.districtname?.th.toString())
        val city :String = (context as BaseActivity).getLanguageFromModel(i.cityname?.en.toString(), i.cityname?.th.toString())

        val tradeName :String = (context as BaseActivity).getLanguageFromModel(i.tradename?.th.toString(), i.tradename?.th.toString())
        val custName :String = (context as BaseActivity).getLanguageFromModel(i.custname?.th.toString(), i.custname?.th.toString())

        val rfqUrl :String? =  i.rfq_url
        val imageUrl :String =  i.images.medium
        (context as BaseActivity).setPicGlide(context, imageUrl, binding.ivPdPicture)
        // A null fax passes "null" to setTextEmptyAddDash. Otherwise "[" and "]" are given to
        // setTextReplaceBy along with the fax text.
        if (i.fax == null){
            binding.tvPdPhone.text = context.setTextEmptyAddDash(i.fax.toString())
        }else{
            binding.tvPdPhone.text = context.setTextReplaceBy(listOf("[","]"),i.fax.toString())
        }
        if (i.email == null){
            binding.tvPdEmail.text = context.setTextEmptyAddDash(i.email.toString())
        }else{
            binding.tvPdEmail.text = context.setTextReplaceBy(listOf("[","]"),i.email.toString())
        }

        binding.tvPdName.text = tradeName
        binding.tvPdCompany.text = custName

        // Six parts and the postcode are joined by spaces.
        binding.tvPdAddress.text = "${context.setTextEmptyAddDashNull(address)} ${context.setTextEmptyAddDashNull(soi)} ${context.setTextEmptyAddDashNull(road)} " +
                "${context.setTextEmptyAddDashNull(subDistrict)} ${context.setTextEmptyAddDashNull(district)} ${context.setTextEmptyAddDashNull(city)} ${i.postcode}"

        // Both coordinates are read from shared preferences with "" as the default. An empty Lat
        // shows "-" instead of a distance.
        val lat = (context as BaseActivity).getSharePreSystem(context, "Lat", "")
        val lon = (context as BaseActivity).getSharePreSystem(context, "Lon", "")
        if (lat == "") {
            binding.tvPdMarker.text = "-"
        } else {
            val locationA: Location = Location("locationA")
            locationA.latitude = lat.toDouble()
            locationA.longitude = lon.toDouble()
            // If the item has no location, or lat or lon is null, null!! throws and the catch
            // shows "-". The distance is in metres, so 2345 m gives 2.345 km, printed as "2.3".
            try {
                val locationB: Location = Location("locationA")
                locationB.latitude = i.location?.lat ?: null!!
                locationB.longitude = i.location?.lon ?: null!!
                val distance = locationA.distanceTo(locationB)
                binding.tvPdMarker.text = "${String.format("%.1f", (distance / 1000))} " +
                        "${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
            } catch (unused: Exception) {
                binding.tvPdMarker.text = "-"
            }
        }

        // isClick false only sets the icon for the item's current flag and leaves the list alone.
        setViewImageFavorite(false, binding, position, i.is_favorite)

        // The request button is shown only when rfq_url is neither empty nor null. Either case
        // hides it.
        if (rfqUrl?.lowercase() != ""){
            if (rfqUrl?.lowercase() != null){
                binding.btnRequestPrice.visibility = View.VISIBLE
                binding.btnRequestPrice.setOnClickListener {
                    listener!!.onClickRequestPrice(list[position])
                }
            }else{
                binding.btnRequestPrice.visibility = View.GONE
            }
        }else{
            binding.btnRequestPrice.visibility = View.GONE
        }

        // The listener is told first. Then the flag is flipped, and the redraw rebinds the row
        // with the new icon.
        binding.btnClickFavorite.setOnClickListener {

            listener!!.onClickFavorite(list[position])

            // A null is_favorite does not equal true, so tapping it marks the item as a favorite.
            if (i.is_favorite == true) {
                setViewImageFavorite(true, binding, position, false)
            } else {
                setViewImageFavorite(true, binding, position, true)
            }
        }

        binding.btnAskDetail.setOnClickListener {
            listener!!.onClickAskDetail(list[position])
        }

        binding.btnNavigate.setOnClickListener {
            listener!!.onClickNavigate(list[position])
        }

        binding.btnCardView.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the given list rather than a copy, then redraws every row.
     */
    fun setItem(list : List<CatalogPo>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * With isClick true the binding is not used: statusId is stored on the item and all rows
     * redraw. With false only the icon resource changes.
     */
    private fun setViewImageFavorite(isClick: Boolean, binding: ListProductMainBinding, position: Int, statusId: Boolean) {

        if (isClick){
            if (statusId == false) {
                list[position].is_favorite = false
            } else if (statusId == true) {
                list[position].is_favorite = true
            }
            notifyDataSetChanged()
        }else{
            if (statusId == false) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
            } else if (statusId == true) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
            }
        }
    }

    /**
     * Each tap handler dereferences this with !!, so it must be set before any button is tapped.
     */
    fun setOnClickCardPopularListener(listener: OnClickCardPopularListener) {
        this.listener = listener
    }

    /**
     * Each callback gets the item found at the row's bound position in the current list at the
     * moment of the tap.
     */
    interface OnClickCardPopularListener {
        fun onClickCard(model : CatalogPo)
        fun onClickNavigate(model : CatalogPo)
        fun onClickAskDetail(model : CatalogPo)
        fun onClickRequestPrice(model : CatalogPo)
        fun onClickFavorite(model : CatalogPo)
    }

}
