/*
 * Shows CatalogPs items as product cards in a RecyclerView and narrows them with a text filter.
 * setItem copies the data into two lists: the shown list and a full backing copy. Filtering reads
 * the backing copy and rewrites the shown list, so setItem must run first or filters find nothing.
 * Each row gets its localized text and helpers through the hosting BaseActivity. Card clicks go to
 * the one OnClickCardListener, and the favorite button also flips the item's flag and redraws.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.CatalogPs
import com.calleto.yellowpages.act.ui.main.BaseActivity

class ProductCateListAdapter(private val context: Context) : RecyclerView.Adapter<ProductCateViewHolder>(),
    Filterable {
    /**
     * Rows shown right now. setItem replaces this list, and publishResults clears and refills it.
     */
    private var list: MutableList<CatalogPs> = ArrayList()
    private var listener: OnClickCardListener? = null
    /**
     * Full unfiltered copy. performFiltering searches it, and publishResults restores it when the
     * constraint is null.
     */
    private var listToFilter: List<CatalogPs> = listOf()

    /**
     * Set this before any row button is tapped. Every click handler reads the listener with !! and
     * throws if it is missing.
     */
    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickFavorite(data: CatalogPs)
        fun onClickAskDetail(data: CatalogPs)
        fun onClickRequestPrice(data: CatalogPs)
        fun onClickNavigate(data: CatalogPs)
        fun onClickCard(data: CatalogPs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCateViewHolder {
        val binding: ListProductMainBinding = ListProductMainBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductCateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductCateViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        // The cast throws ClassCastException if the adapter was built with a context that is not a
        // BaseActivity.
        val baseAct = context as BaseActivity

        // toString is called on a nullable value, so a missing field arrives as the text "null",
        // not as null.
        val addr = baseAct.getLanguageFromModel(
            item.addr?.en.toString(), item.addr?.th.toString())
        val soi = baseAct.getLanguageFromModel(
            item.soi?.en.toString(), item.soi?.th.toString())
        val road = baseAct.getLanguageFromModel(
            item.road?.th.toString(), item.road?.th.toString())
        val subDistrict = baseAct.getLanguageFromModel(
            item.subdistrictname?.en.toString(), item.subdistrictname?.th.toString())
        val district = baseAct.getLanguageFromModel(
            item.districtname?.en.toString(), item.districtname?.th.toString())
        val city = baseAct.getLanguageFromModel(
            item.cityname?.en.toString(), item.cityname?.th.toString())
        val tradename = baseAct.getLanguageFromModel(
            item.tradename?.th.toString(),item.tradename?.th.toString()
        )
        val custName = baseAct.getLanguageFromModel(
            item.custname?.th.toString(),item.custname?.th.toString()
        )

        val rfqUrl = item.rfq_url
        val image = context.let {
            item.images.medium
        }

        image.let {
            binding.ivPdPicture.let { it1 ->
                baseAct.setPicGlide(
                    context,
                    it, it1
                )
            }
        }

        // A null value is sent as "null" to setTextEmptyAddDash. Any other value goes to
        // setTextReplaceBy with the bracket characters.
        if(item.fax == null){
            binding.tvPdPhone.text =
                baseAct.setTextEmptyAddDash(item.fax.toString())
        }else{
            binding.tvPdPhone.text =
                baseAct.setTextReplaceBy(listOf("[", "]"), item.fax.toString())
        }

        if(item.email == null){
            binding.tvPdEmail.text =
                baseAct.setTextEmptyAddDash(item.email.toString())
        }else{
            binding.tvPdEmail.text =
                baseAct.setTextReplaceBy(listOf("[", "]"), item.email.toString())
        }

        binding.tvPdName.text = tradename
        binding.tvPdCompany.text = custName
        // Parts are space-separated.
        binding.tvPdAddress.text =
            "${baseAct.setTextEmptyAddDashNull(addr)} " +
                    "${baseAct.setTextEmptyAddDashNull(soi)} " +
                    "${baseAct.setTextEmptyAddDashNull(road)} " +
                    "${baseAct.setTextEmptyAddDashNull(subDistrict)} " +
                    "${baseAct.setTextEmptyAddDashNull(district)} " +
                    "${baseAct.setTextEmptyAddDashNull(city)} ${item.postcode}"

        // Stored coordinates are read back as strings. An empty Lat means no position was saved,
        // so the distance shows "-".
        val latUser = baseAct.getSharePreSystem(context, "Lat", "")
        val lonUser = baseAct.getSharePreSystem(context, "Lon", "")

        if (latUser == ""){
            binding.tvPdMarker.text = "-"
        }else{
            val locationUser = Location("locationA")
            locationUser.latitude = latUser.toDouble()
            locationUser.longitude = lonUser.toDouble()

            // If the item has no location, the !! below throws NullPointerException. The catch
            // turns that into "-".
            try {
                item.location?.lat
                val to = Location("locationA")
                to.latitude = item.location?.lat!!
                to.longitude = item.location?.lon!!
                // distanceTo returns metres, which are shown as kilometres to one decimal. For
                // example, 2345 m becomes "2.3" followed by the km and from_here strings.
                // String.format uses the default locale, so the decimal mark can be a comma.
                val distance: Float = locationUser.distanceTo(to)
                binding.tvPdMarker.text = "${String.format("%.1f", distance / 1000)} ${
                    context.getString(
                        R.string.km
                    )
                } ${context.getString(R.string.from_here)}"
            }catch (ex: Exception){
                binding.tvPdMarker.text = "-"
            }
        }

        // With isClick false, this only sets the star drawable from the item's current flag.
        setViewImageFavorite(false, binding, position, item.is_favorite)

        // The button appears only when rfq_url is non-null and not empty. lowercase never changes
        // whether a string is empty.
        if(rfqUrl?.lowercase() == ""){
            binding.btnRequestPrice.visibility = View.GONE
        }else{
            if(rfqUrl?.lowercase() == null){
                binding.btnRequestPrice.visibility = View.GONE
            }else{
                binding.btnRequestPrice.visibility = View.VISIBLE
                // The position is captured at bind time, but the item is looked up in whatever
                // list holds at tap time.
                binding.btnRequestPrice.setOnClickListener {
                    listener!!.onClickRequestPrice(list[position])
                }
            }
        }

        // The listener is told first. Then the local flag is set to the opposite value and every
        // row is rebound, so the new icon comes from that next bind.
        binding.btnClickFavorite.setOnClickListener {
            listener!!.onClickFavorite(list[position])
            if(item.is_favorite == true){
                setViewImageFavorite(true,binding ,position, false)
            }else{
                setViewImageFavorite(true,binding ,position, true)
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

    fun setItem(list: List<CatalogPs>) {
        // Both lists are fresh copies. Later changes to the caller's list do not reach the
        // adapter, and the two lists do not affect each other.
        this.list = ArrayList(list)
        this.listToFilter = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * With isClick true, statusId is written into the item and all rows are rebound. With isClick
     * false, only this row's favorite background is set.
     */
    private fun setViewImageFavorite(isClick: Boolean, binding: ListProductMainBinding, position: Int, statusId: Boolean){
        if(isClick){
            if(statusId == false){
                list[position].is_favorite = false
            }else if(statusId == true){
                list[position].is_favorite = true
            }
            notifyDataSetChanged()
        }else{
            if(statusId == false){
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
            }else if(statusId == true){
                binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            val baseAct = context as BaseActivity
            override fun convertResultToString(resultValue: Any?): String {
                // Results that are not a CatalogPs fall back to their own toString, or to "" when
                // null.
                val item = resultValue as? CatalogPs ?: return resultValue?.toString() ?: ""

                return baseAct.getLanguageFromModel(item.tags?.th.toString(), item.tags?.th.toString())
            }

            /**
             * Keeps items whose tags text or humanname text contains the constraint, ignoring
             * case. A null constraint returns a result with count 0 and no values. Filter runs
             * this method on a worker thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val results = FilterResults()
                val data = ArrayList<CatalogPs>()

                if(constraint != null){
                    for (i in listToFilter){

                        val tags = baseAct.getLanguageFromModel(i.tags?.th.toString(), i.tags?.th.toString())
                        // Both sides are lowercased. For example, the constraint "Cafe" matches
                        // the tags text "coffee, cafe".
                        if(tags.lowercase().contains(constraint.toString().lowercase())
                            ||
                            baseAct.getLanguageFromModel(
                                i.humanname?.th.toString(), i.humanname?.th.toString())
                                .lowercase()
                                .contains(constraint.toString().lowercase())){
                            data.add(i)
                        }
                    }

                    results.values = data
                    results.count = data.size
                }
                return results
            }

            /**
             * The shown list is always cleared first. With a non-null constraint and no matches,
             * it stays empty. With a null constraint, the full copy is restored. An empty
             * constraint matches every item, because contains("") is true.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                list.clear()
                if(results != null && results.count > 0){
                    for (r in results.values as List<*>){
                        if(r is CatalogPs){
                            list.add(r)
                        }
                    }
                }else if (constraint == null){
                    list.addAll(listToFilter)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only at the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
