/*
 * Shows business listings in a RecyclerView, filling each row from a BusinesBs with its localized
 * name, group, address, fax, email, logo and distance from the location saved in preferences.
 * setItem stores the rows twice: once as the shown list and once as the source list that the
 * Filter searches by heading or human name. publishResults then rewrites the shown list in place.
 * Row taps go to an OnClickCardListener, which must be set before any tap. Favorite taps flip
 * is_favorite in the shown list and redraw every row, so the icon follows the flag. The Context
 * must be a BaseActivity, because binding and filtering both cast it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.BusinesBs
import com.calleto.yellowpages.act.ui.main.BaseActivity
import java.util.Locale

class BusinessCateListAdapter(
    private val context: Context
) : RecyclerView.Adapter<BusinessCateViewHolder>(), Filterable {
    
    /**
     * Rows currently shown. The filter clears and refills this list, so every position refers to
     * the filtered view.
     */
    private var list: MutableList<BusinesBs> = mutableListOf()
    private var listener: OnClickCardListener? = null
    /**
     * Full set from the last setItem. Filtering reads it and never changes it.
     */
    private var listToFilter: List<BusinesBs> = emptyList()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BusinessCateViewHolder, position: Int) {
        val binding = holder.binding
        val model = list[position]

        // The cast runs on every call, so a Context that is not a BaseActivity fails with a
        // ClassCastException on the first bind.
        fun baseActivity() = context as BaseActivity
        fun setText(input: String) = baseActivity().setTextEmptyAddDashNull(input)

        val detail = model

        // Each nullable part is turned into text through a string template, so a null field
        // reaches getLanguageFromModel as the text "null".
        val address = baseActivity().getLanguageFromModel("${detail.addr?.en}","${detail.addr?.th}")
        val soi = baseActivity().getLanguageFromModel("${detail.soi?.en}","${detail.soi?.th}")
        val road = baseActivity().getLanguageFromModel("${detail.road?.en}","${detail.road?.th}")
        val subDistrict = baseActivity().getLanguageFromModel("${detail.subdistrictname?.en}","${detail.subdistrictname?.th}")
        val district = baseActivity().getLanguageFromModel("${detail.districtname?.en}","${detail.districtname?.th}")
        val city = baseActivity().getLanguageFromModel("${detail.cityname?.en}","${detail.cityname?.th}")

        binding.ivPdPicture.scaleType = ImageView.ScaleType.FIT_START
        baseActivity().setViewMargins(context, binding.ivPdPicture, 6, 12, 6, 6)
        baseActivity().setPicGlide(context, detail.logo, binding.ivPdPicture)
        // A null fax reaches setTextEmptyAddDash as the text "null". Otherwise the text goes to
        // setTextReplaceBy along with the two bracket characters.
        if (detail.fax==null){binding.tvPdPhone.text = baseActivity().setTextEmptyAddDash("${detail.fax}")}
        else{ binding.tvPdPhone.text = baseActivity().setTextReplaceBy(listOf("[","]"), "${detail.fax}") }

        try {
            if(detail.email==null){
                binding.tvPdEmail.text = baseActivity().setTextEmptyAddDash("${detail.email}")
            }else{
                val email = baseActivity().setTextReplaceBy(listOf("[","]"), "${detail.email}")
                binding.tvPdEmail.text = email
            }
        }catch (e:Exception){
            val email = baseActivity().setTextReplaceBy(listOf("[","]"),"${detail.email}")
            binding.tvPdEmail.text = email
        }

        // Only a non-null custname passes through setTextEmptyAddDashh. For a null one, the result
        // of getLanguageFromModel on two "null" texts is shown as is.
        if(detail.custname==null){
            val cusName = baseActivity().getLanguageFromModel("${detail.custname?.en}","${detail.custname?.th}")
            binding.tvPdName.text = cusName
        }else{
             val cusName = baseActivity().getLanguageFromModel("${detail.custname.en}","${detail.custname.th}")
             binding.tvPdName.text = baseActivity().setTextEmptyAddDashh(cusName)
        }

        if(detail.groupname==null){
            val groupName = baseActivity().getLanguageFromModel("${detail.groupname?.en}","${detail.groupname?.th}")
            binding.tvPdCompany.text = groupName
        }else{
            val groupName = baseActivity().getLanguageFromModel("${detail.groupname.en}","${detail.groupname.th}")
            binding.tvPdCompany.text = baseActivity().setTextEmptyAddDashh(groupName)
        }

        // The six localized parts are joined with single spaces and the postcode is appended raw,
        // so a null postcode prints as "null".
        binding.tvPdAddress.text = "${setText(address)} ${setText(soi)} ${setText(road)} ${setText(subDistrict)} ${setText(district)} ${setText(city)} ${detail.postcode}"

        // Saved coordinates come back as strings. An empty Lat means none was stored, and the
        // distance then shows "-".
        val myLat = baseActivity().getSharePreSystem(context,"Lat","")

        val lon = baseActivity().getSharePreSystem(context,"Lon","")

        if(myLat==""){ binding.tvPdMarker.text = "-" }
        else{
            val locationA = Location("locationA")
            locationA.latitude = myLat.toDouble()
            locationA.longitude = lon.toDouble()
            // A missing location, lat or lon on the item throws at a !! inside this block, and the
            // row falls back to "-".
            try {
                detail.location?.lat
                val locationB = Location("locationA")
                locationB.latitude = detail.location?.lat!!.toDouble()
                locationB.longitude = detail.location.lon!!.toDouble()
                // distanceTo returns metres. Dividing by 1000 and formatting to one decimal turns
                // 2345 m into "2.3" km, using the default locale's decimal sign.
                val distance = locationA.distanceTo(locationB)
                binding.tvPdMarker.text = "${String.format("%.1f", distance / 1000)} ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
            }catch (e:Exception){
                binding.tvPdMarker.text = "-"
            }
        }

        // During bind this only paints the icon from the stored flag. With isClick false the list
        // is never touched.
        setViewImageFavorite(false, binding, position, model.is_favorite)
        
        binding.btnAskDetail.visibility = View.GONE
        binding.btnRequestPrice.visibility = View.GONE

        // Handlers read list[position] at tap time, so they get whatever item sits at that index
        // after any filter change. A null listener throws here.
        binding.btnNavigate.setOnClickListener {
            listener!!.onClickNavigate(list[position])
        }

        binding.btnCardView.setOnClickListener {
            listener!!.onClickCard(list[position])
        }

        binding.btnClickFavorite.setOnClickListener {
            listener!!.onClickFavorite(list[position])
            // The flipped flag is written to the item, and notifyDataSetChanged follows, so the
            // rebind draws the new icon. For example, is_favorite false becomes true on a tap, and
            // the rebind shows ic_fav_yellow.
            setViewImageFavorite(true, binding, position, model.is_favorite.not())
        }
    }

    override fun getItemCount(): Int = list.size

    fun setItem(list: List<BusinesBs>) {
        this.list = list.toMutableList()
        listToFilter = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * With isClick true it stores statusId into list[position].is_favorite and refreshes every
     * row. With isClick false it only sets the button background: ic_fav_disabled for false and
     * ic_fav_yellow for true.
     */
    private fun setViewImageFavorite(isClick: Boolean, binding: ListProductMainBinding, position: Int, statusId: Boolean){
        if (isClick){
            if(!statusId){
                list[position].is_favorite = false
            }else{
                if(statusId) list[position].is_favorite = true
            }
            notifyDataSetChanged()
        }else{
            if(!statusId){
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled) }
            else{
                if(statusId) binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow) }
        }
    }

    interface OnClickCardListener {
        fun onClickCard(model: BusinesBs)
        fun onClickFavorite(model: BusinesBs)
        fun onClickNavigate(model: BusinesBs)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            val baseAct = context as BaseActivity

            /**
             * Values that are not BusinesBs fall back to toString, and null gives an empty string.
             */
            override fun convertResultToString(resultValue: Any?): String {
                val model = resultValue as? BusinesBs ?: return resultValue?.toString() ?: ""
                return baseAct.getLanguageFromModel("${model.headingname.en}","${model.headingname.th}")
            }

            /**
             * Matching is case-insensitive under Locale.ROOT and checks both the localized heading
             * name and the localized human name. For example, the constraint "caf" keeps an item
             * whose heading reads "Cafe". A null constraint returns empty results with count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filterList= mutableListOf<BusinesBs>()

                if (constraint != null) {
                    for (model in listToFilter) {
                        val brName = baseAct.getLanguageFromModel("${model.headingname.en}","${model.headingname.th}")
                        if (brName.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))||
                            baseAct.getLanguageFromModel("${model.humanname?.en}","${model.humanname?.th}").lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))){
                            filterList.add(model)
                        }
                    }
                    filterResults.values = filterList
                    filterResults.count = filterList.size
                }
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                list.clear()
                if (results != null && results.count > 0) {
                    for (o in results.values as List<*>) {
                        if (o is BusinesBs) list.add(o)
                    }
                }else if (constraint == null) {
                    list.addAll(listToFilter)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessCateViewHolder {
        val binding = ListProductMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessCateViewHolder(binding)
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
