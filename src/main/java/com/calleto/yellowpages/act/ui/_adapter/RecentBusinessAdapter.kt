/*
 * Shows a list of Busines records as cards with name, group, address, fax, email, logo, distance
 * from the user's saved position and a favorite icon. The Context passed in is cast to
 * BaseActivity for every text, picture and preference helper, so it must be a BaseActivity.
 * setItem replaces the whole list and redraws it. setOnClickCardRecentBusiness must be called
 * before any card button is tapped. A favorite tap flips is_favorite on the stored model, then the
 * whole list redraws and each rebind draws the icon from that flag.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.Busines
import com.calleto.yellowpages.act.ui.main.BaseActivity

class RecentBusinessAdapter(private val context: Context) : RecyclerView.Adapter<RecentBusinessViewHolder>() {

    /**
     * Replaced as a whole by setItem; favorite taps change its items in place.
     */
    private var list = listOf<Busines>()
    /**
     * Null until setOnClickCardRecentBusiness is called; the click handlers dereference it with
     * !!, so a tap before that throws.
     */
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentBusinessViewHolder {
        val binding = ListProductMainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecentBusinessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentBusinessViewHolder, position: Int) {
        val binding = holder.binding
        // getLanguageFromModel picks between the en and th text. When a name part is missing, the
        // safe call gives null and toString turns it into the text "null".
        val model = list[position]



        //get language from model
        val languageFromModelAddr = (context as BaseActivity).getLanguageFromModel(model.addr?.en.toString(),model.addr?.th.toString())
        val languageFromModelSoi = (context as BaseActivity).getLanguageFromModel(model.soi?.en.toString(),model.soi?.th.toString())
        val languageFromModelRoad = (context as BaseActivity).getLanguageFromModel(model.road?.en.toString(),model.road?.th.toString())
        val languageFromModelSubDistrict  = (context as BaseActivity).getLanguageFromModel(model.subdistrictname?.en.toString(),model.subdistrictname?.th.toString())
        val languageFromModelDistrict  = (context as BaseActivity).getLanguageFromModel(model.districtname?.en.toString(),model.districtname?.th.toString())
        val languageFromModelCity  = (context as BaseActivity).getLanguageFromModel(model.cityname?.en.toString(),model.cityname?.th.toString())
        val languageFromModelCust  = (context as BaseActivity).getLanguageFromModel(model.custname?.en.toString(),model.custname?.th.toString())
        val languageFromModelGroup  = (context as BaseActivity).getLanguageFromModel(model.groupname?.en.toString(),model.groupname?.th.toString())


        binding.ivPdPicture.scaleType = ImageView.ScaleType.FIT_START
        (context as BaseActivity).setViewMargins(this.context,binding.ivPdPicture,6,12,6,6)
        (context).setPicGlide(this.context,model.logo,binding.ivPdPicture)


        //Config Phone
        if(model.fax == null) binding.tvPdPhone.text = (context as BaseActivity).setTextEmptyAddDash(model.fax.toString()) else binding.tvPdPhone.text = (context as BaseActivity).setTextReplaceBy( listOf("[","]"),model.fax.toString())

        //Config Email
        if(model.email == null) binding.tvPdEmail.text = (context as BaseActivity).setTextEmptyAddDash(model.email.toString()) else binding.tvPdEmail.text = (context as BaseActivity).setTextReplaceBy( listOf("[","]"),model.email.toString())

        //Config Name
        binding.tvPdName.text = languageFromModelCust

        //Config Group
        binding.tvPdCompany.text = languageFromModelGroup

        //Config Address
        binding.tvPdAddress.text = (context as BaseActivity).setTextEmptyAddDashNull(languageFromModelAddr)+" "+ (context as BaseActivity).setTextEmptyAddDashNull(languageFromModelSoi)+" "+ (context as BaseActivity).setTextEmptyAddDashNull(languageFromModelRoad)+" "+ (context as BaseActivity).setTextEmptyAddDashNull(languageFromModelSubDistrict)+" "+(context as BaseActivity).setTextEmptyAddDashNull(languageFromModelDistrict)+" "+ (context as BaseActivity).setTextEmptyAddDashNull(languageFromModelCity) + " " + model.postcode

        //Config Location
        val getLatMe = (context as BaseActivity).getSharePreSystem(this.context,"Lat","")
        // Both values default to an empty string when nothing is stored.
        val getLonMe = (context as BaseActivity).getSharePreSystem(this.context,"Lon","")


        // An empty saved latitude means no saved position, so the distance shows "-".
        if((getLatMe == "")){
            binding.tvPdMarker.text = "-"
        }else{
            val locationA = Location("locationA")
            locationA.latitude = getLatMe.toDouble()
            locationA.longitude = getLonMe.toDouble()
            // A missing location, lat or lon makes a !! below throw, and the catch then shows "-".
            try {
                val location = model.location?.lat
                val locationB = Location("locationA")
                locationB.latitude = model.location?.lat!!
                locationB.longitude = model.location!!.lon!!
                // distanceTo returns metres as a Float, so dividing by 1000 gives kilometres. For
                // example, 2345 m gives 2.345, which formats as "2.3".
                val km = locationA.distanceTo(locationB) / 1000
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                val distanceText = String.format("%.1f", km)
                binding.tvPdMarker.text = "$distanceText ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
            }catch (e:Exception){
                binding.tvPdMarker.text = "-"
            }
        }


        //set picture favorite
        setViewImageFavorite(false, binding, position, model.is_favorite)

        binding.apply {
            // These two buttons are never shown on this card.
            btnRequestPrice.visibility = View.GONE
            btnAskDetail.visibility = View.GONE

            // The handlers read list[position] when the tap happens, using the position captured
            // at bind time.
            btnNavigate.setOnClickListener {
                listener!!.onClickNavigate(list[position])
            }

            btnCardView.setOnClickListener {
                listener!!.onClickCard(list[position])
            }

            btnClickFavorite.setOnClickListener {
                listener!!.onClickFavorite(list[position])
                // Passes the opposite of the current flag. For example, is_favorite true gives
                // false, which setViewImageFavorite stores before redrawing.
                if(model.is_favorite) setViewImageFavorite(true, binding, position, false) else setViewImageFavorite(true, binding, position, true)

            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }



    fun setItem(list: List<Busines>) {
        this.list = list
        // Rebinds every row, because the adapter has no per-item change tracking.
        notifyDataSetChanged()
    }

    /**
     * With isClick true, statusId is written into list[position].is_favorite and all rows are
     * redrawn; the rebind then reaches the else branch and shows the matching icon. With isClick
     * false, only the icon is set from statusId.
     */
    private fun setViewImageFavorite(isClick : Boolean, binding: ListProductMainBinding, position: Int, statusId : Boolean) {
        if (isClick) {
            //update the item's favorite state and redraw the list
            if (statusId == true) {
                list[position].is_favorite = true

            }else if(statusId == false) {
                list[position].is_favorite = false

            }
            notifyDataSetChanged()
        }else {
            //show the icon for the current favorite state
            if (statusId == false) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
            } else if(statusId == true) {
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
            }
        }
    }


    /**
     * The host receives the tapped Busines from the current list.
     */
    interface OnClickCardListener {
        fun onClickNavigate(model: Busines)
        fun onClickFavorite(model: Busines)
        fun onClickCard(model: Busines)

    }
    fun setOnClickCardRecentBusiness(listener: OnClickCardListener) {
        this.listener = listener
    }
    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
