/*
 * Binds a list of FavoriteF entries into RecyclerView rows. Each row is inflated from
 * ListProductMainBinding and filled from either the entry's catalog data or its business data,
 * depending on its prod value. Language choice, text formatting, image loading and preference
 * lookup are handed to the hosting BaseActivity. Taps on row buttons go to a single
 * OnClickCardListener. The favourite toggle writes the new flag into the shared list item and then
 * rebinds every row, so the icon is repainted from the model on the next bind.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.ui._model.FavoriteF
import com.calleto.yellowpages.act.ui.main.BaseActivity
import java.util.Locale

/**
 * The context is cast to BaseActivity on every bind, so any other kind of Context fails with a
 * ClassCastException when the first row is bound.
 */
class FavoriteAllListAdapter(private val context: Context) :
    RecyclerView.Adapter<FavoriteProductViewHolder>() {

    /**
     * Replaced as a whole by setItem. The favourite toggle also changes its items in place.
     */
    private var list: List<FavoriteF> = listOf()
    /**
     * Null until setOnClickCardListener runs. Every click handler dereferences it with !!, so it
     * must be registered before any row button is tapped.
     */
    private var listener: OnClickCardListener? = null

    /**
     * Inflates a fresh row without attaching it to the parent, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteProductViewHolder {
        return FavoriteProductViewHolder(
            ListProductMainBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * The prod value picks the branch. "catalog" fills the row from the catalog object and wires
     * all five buttons. "business" fills it from the business object and hides Ask detail and
     * Request price. Any other prod leaves the row as inflated.
     */
    override fun onBindViewHolder(holder: FavoriteProductViewHolder, position: Int) {
        val binding = holder.binding
        val baseActivity = context as BaseActivity
        val prodName = list[position].prod
        if (prodName == "catalog") {
            val dataCatalog = list[position].catalog

            // Each address part sends its English and Thai text to getLanguageFromModel. Calling
            // toString on a null part yields the text "null", and that text is what
            // setTextEmptyAddDashNull later receives.
            val address = baseActivity.getLanguageFromModel(
                dataCatalog.addr?.en.toString(), dataCatalog.addr?.th.toString()
            )
            val subdistrict = baseActivity.getLanguageFromModel(
                dataCatalog.subdistrictname?.en.toString(), dataCatalog.subdistrictname?.th.toString()
            )
            val district = baseActivity.getLanguageFromModel(
                dataCatalog.districtname?.en.toString(), dataCatalog.districtname?.th.toString()
            )
            val province = baseActivity.getLanguageFromModel(
                dataCatalog.cityname?.en.toString(), dataCatalog.cityname?.th.toString()
            )
            val headingName = baseActivity.getLanguageFromModel(
                dataCatalog.tags.th, dataCatalog.tags.th
            )
            val humanName = baseActivity.getLanguageFromModel(
                dataCatalog.humanname?.th.toString(), dataCatalog.humanname?.th.toString()
            )
            // Read only to decide below whether the Request price button is wired or hidden.
            val rfq = dataCatalog.rfq_url
            // Load picture
            val medium = dataCatalog.images.medium
            val picture = binding.ivPdPicture
            baseActivity.setPicGlide(context, medium, picture)
            // A null fax goes through setTextEmptyAddDash. Otherwise the value is passed, together
            // with the two bracket characters, to setTextReplaceBy. In both cases the result lands
            // in the phone field.
            if (dataCatalog.fax == null) {
                binding.tvPdPhone.text =
                    (context as BaseActivity).setTextEmptyAddDash(dataCatalog.fax.toString())
            } else {
                binding.tvPdPhone.text = (context as BaseActivity).setTextReplaceBy(
                    listOf("[", "]"),
                    dataCatalog.fax.toString()
                )
            }
            // Same null test and bracket handling as the field above, applied to the email.
            if (dataCatalog.email == null) {
                binding.tvPdEmail.text =
                    (context as BaseActivity).setTextEmptyAddDash(dataCatalog.email.toString())
            } else {
                binding.tvPdEmail.text = (context as BaseActivity).setTextReplaceBy(
                    listOf("[", "]"),
                    dataCatalog.email.toString()
                )
            }
            binding.tvPdName.text = headingName
            binding.tvPdCompany.text = humanName
            // The parts are joined with single spaces in this order: address, subdistrict,
            // district, province, postcode. The postcode is inserted as is.
            binding.tvPdAddress.text = "${(context as BaseActivity).setTextEmptyAddDashNull(address)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(subdistrict)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(district)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(province)} " +
                    "${dataCatalog.postcode}"

            /** Distance from the saved location **/
            val detailMyLatitude = (context as BaseActivity).getSharePreSystem(context, "Lat", "")
            val detailMyLongitude = (context as BaseActivity).getSharePreSystem(context, "Lon", "")
            // An empty stored latitude means there is no saved position, so the distance shows a
            // dash and no Location is built.
            if (detailMyLatitude == ""){
                binding.tvPdMarker.text = "-"
            } else {
                // Both Location objects exist only so distanceTo can be used. Only their latitude
                // and longitude take part in the measurement.
                val locationA = Location("locationA")
                locationA.latitude = detailMyLatitude.toDouble()
                locationA.longitude = detailMyLongitude.toDouble()
                // Any exception raised while reading the item's coordinates or measuring the
                // distance is caught and shown as a dash.
                try {
                    val latitude = dataCatalog.location.lat
                    val locationB = Location("locationA")
                    locationB.latitude = dataCatalog.location.lat
                    locationB.longitude = dataCatalog.location.lon
                    /** << distance in km >> */
                    val distance = locationA.distanceTo(locationB)
                    // distanceTo returns metres, so dividing by 1000 gives kilometres. For
                    // example, 12340 m becomes 12.34 and is shown as 12.3, followed by the km and
                    // from_here strings. String.format uses the default locale, so the decimal
                    // separator follows the device setting.
                    binding.tvPdMarker.text = String.format("%.1f", (distance / 1000))+
                            " ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
                } catch (e: Exception) {
                    /** no distance available */
                    binding.tvPdMarker.text = "-"
                }
            }
            /** Button RFQ */
            if (rfq?.lowercase(Locale.ROOT) != "") {
                // Getting here means rfq is not empty. A null rfq also passes the first test,
                // since null differs from "", and it is caught here instead. As a result, both
                // null and empty hide the button.
                if (rfq?.lowercase(Locale.ROOT) != null) {
                    binding.btnRequestPrice.setOnClickListener {
                        // The lambda reads list[position] at tap time, so it reports whatever
                        // entry holds this position when the tap happens.
                        listener!!.onClickRequestPrice(list[position])
                    }
                } else {
                    binding.btnRequestPrice.visibility = View.GONE
                }
            } else {
                binding.btnRequestPrice.visibility = View.GONE
            }
            /** def initial setColor by Fav */
            setViewImageFavorite(false, binding, position, dataCatalog.is_favorite)
            /** Button Fav */
            binding.btnClickFavorite.setOnClickListener {
                // The listener is called before the flag flips, so it receives the entry with its
                // old is_favorite value.
                listener!!.onClickFavorite(list[position])
                // dataCatalog is the same object held in list, so each tap sees the value written
                // by the previous tap. The inverse is stored and the list is rebound, which
                // repaints the icon.
                if (dataCatalog.is_favorite) {
                    // If favorite is true
                    setViewImageFavorite(true, binding, position, false)
                } else {
                    // If favorite is false
                    setViewImageFavorite(true, binding, position, true)
                }
            }
            /** Button Ask details */
            binding.btnAskDetail.setOnClickListener {
                listener!!.onClickAskDetail(list[position])
            }
            /** Button Navigate */
            binding.btnNavigate.setOnClickListener {
                listener!!.onClickNavigate(list[position])
            }
            binding.btnCardView.setOnClickListener {
                listener!!.onClickCard(list[position])
            }
        } else if (prodName == "business") {
            // Business entries are read from a separate object with its own fields, including a
            // road name and a logo instead of catalog images.
            val dataBusiness = list[position].business
            val address = baseActivity.getLanguageFromModel(
                dataBusiness.addr?.en.toString(), dataBusiness.addr?.th.toString()
            )
            val road = baseActivity.getLanguageFromModel(
                dataBusiness.road?.en.toString(), dataBusiness.road?.th.toString()
            )
            val subDistrict = baseActivity.getLanguageFromModel(
                dataBusiness.subdistrictname?.en.toString(),
                dataBusiness.subdistrictname?.th.toString()
            )
            val district = baseActivity.getLanguageFromModel(
                dataBusiness.districtname?.en.toString(),
                dataBusiness.districtname?.th.toString()
            )
            val city = baseActivity.getLanguageFromModel(
                dataBusiness.cityname?.en.toString(),
                dataBusiness.cityname?.th.toString()
            )
            val headingName = baseActivity.getLanguageFromModel(
                dataBusiness.headingname.en,
                dataBusiness.headingname.th
            )
            val humanName = baseActivity.getLanguageFromModel(
                dataBusiness.humanname.th,
                dataBusiness.humanname.th
            )

            /** Logo scaled to the start of ivPdPicture */
            binding.ivPdPicture.scaleType = ImageView.ScaleType.FIT_START
            // Business rows show the logo aligned to the start of the view, with margins 6, 12, 6,
            // 6 passed to setViewMargins. The catalog branch sets neither of these.
            val picture = binding.ivPdPicture
            baseActivity.setViewMargins(context, picture, 6, 12, 6, 6)
            val logo = dataBusiness.logo
            val picLogo = binding.ivPdPicture
            baseActivity.setPicGlide(context, logo, picLogo)

            // Same null and bracket handling as in the catalog branch.
            if (dataBusiness.fax == null) {
                binding.tvPdPhone.text =
                    (context as BaseActivity).setTextEmptyAddDash(dataBusiness.fax.toString())
            } else {
                binding.tvPdPhone.text = (context as BaseActivity).setTextReplaceBy(
                    listOf("[", "]"),
                    dataBusiness.fax.toString()
                )
            }
            if (dataBusiness.email == null) {
                binding.tvPdEmail.text =
                    (context as BaseActivity).setTextEmptyAddDash(dataBusiness.email.toString())
            } else {
                binding.tvPdEmail.text = (context as BaseActivity).setTextReplaceBy(
                    listOf("[", "]"),
                    dataBusiness.email.toString()
                )
            }
            binding.tvPdName.text = headingName
            binding.tvPdCompany.text = humanName
            // Same joining as the catalog address, with the road added after the address.
            binding.tvPdAddress.text = "${(context as BaseActivity).setTextEmptyAddDashNull(address)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(road)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(subDistrict)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(district)} " +
                    "${(context as BaseActivity).setTextEmptyAddDashNull(city)} " +
                    "${dataBusiness.postcode}"

            // Distance from the saved location
            val detailMyLatitude = (context as BaseActivity).getSharePreSystem(context, "Lat", "")
            val detailMyLongitude = (context as BaseActivity).getSharePreSystem(context, "Lon", "")

            // Same distance logic as the catalog branch: a dash without a saved latitude,
            // otherwise kilometres with one decimal.
            if (detailMyLatitude == "") {
                binding.tvPdMarker.text = "-"
            } else {
                val locationA = Location("locationA")
                locationA.latitude = detailMyLatitude.toDouble()
                locationA.longitude = detailMyLongitude.toDouble()

                try {
                    val latitude = dataBusiness.location.lat
                    // if has latitude -> show distance
                    val locationB = Location("locationA")
                    locationB.latitude = dataBusiness.location.lat
                    locationB.longitude = dataBusiness.location.lon
                    /** << distance in km >> */
                    val distance = locationA.distanceTo(locationB)
                    binding.tvPdMarker.text = String.format("%.1f", (distance / 1000)) +
                            " ${context.getString(R.string.km)} ${context.getString(R.string.from_here)}"
                } catch (e: Exception) {
                    // if don't have latitude -> dash
                    binding.tvPdMarker.text = "-"
                }
            }
            // Button Fav
            /** def initial setColor by Fav */
            setViewImageFavorite(false, binding, position, dataBusiness.is_favorite)
            binding.btnClickFavorite.setOnClickListener {
                listener!!.onClickFavorite(list[position])
                // Reads the flag from the shared business object at tap time and stores its
                // inverse. The rebind then paints the icon.
                if (dataBusiness.is_favorite) {
                    // If favorite is true
                    setViewImageFavorite(true, binding, position, false)
                } else {
                    // If favorite is false
                    setViewImageFavorite(true, binding, position, true)
                }
            }

            // Business rows never offer Ask detail or Request price. Only Favorite, Navigate and
            // the card itself respond to taps.
            binding.btnAskDetail.visibility = View.GONE
            binding.btnRequestPrice.visibility = View.GONE
            // Button Navigate
            binding.btnNavigate.setOnClickListener {
                listener!!.onClickNavigate(list[position])
            }

            binding.btnCardView.setOnClickListener {
                listener!!.onClickCard(list[position])
            }
        }
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore reuses a
     * holder only for the same position, so visibility changes made during one bind never carry
     * over to another row.
     */
    override fun getItemViewType(position: Int) = position
    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<FavoriteF>) {
        this.list = list
        // Rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /**
     * Works in two modes. With isClick true, it stores statusId as the entry's is_favorite and
     * triggers a full rebind. With isClick false, it only paints the button: ic_fav_yellow for
     * true and ic_fav_disabled for false. The click mode paints nothing itself and relies on the
     * rebind to call back in paint mode. Entries whose prod is neither catalog nor business are
     * ignored.
     */
    private fun setViewImageFavorite(
        isClick: Boolean, binding: ListProductMainBinding, position: Int, statusId: Boolean
    ) {
        val prodName = list[position].prod
        // Catalog
        if (prodName == "catalog") {
            val catalog = list[position].catalog
            // On click: store the new state and refresh the list
            if (isClick) {
                // statusId is a non-null Boolean, so when this test fails the following else-if
                // always matches.
                if (!statusId) {
                    catalog.is_favorite = false
                } else if (statusId) {
                    catalog.is_favorite = true
                }
                // Rebinds all rows, not just this one, so every icon is repainted from its model.
                notifyDataSetChanged()
            } else {
                // def color
                if (!statusId) {
                    // If false favorite
                    binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
                } else if (statusId) {
                    // true favorite
                    binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
                }
            }
            // Business
        } else if (prodName == "business") {
            val business = list[position].business
            // On click: store the new state and refresh the list
            if (isClick) {
                if (!statusId) {
                    business.is_favorite = false
                } else if (statusId) {
                    business.is_favorite = true
                }
                // As in the catalog case, the stored flag takes effect only through this rebind.
                notifyDataSetChanged()
            } else {
                // def color
                if (!statusId) {
                    // If false favorite
                    binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_disabled)
                } else if (statusId) {
                    // true favorite
                    binding.btnClickFavorite.setBackgroundResource(R.drawable.ic_fav_yellow)
                }
            }
        }
    }

    /**
     * Each callback receives the FavoriteF of the tapped row. onClickRequestPrice and
     * onClickAskDetail are wired only for catalog rows.
     */
    interface OnClickCardListener {
        fun onClickRequestPrice(model: FavoriteF)
        fun onClickFavorite(model: FavoriteF)
        fun onClickAskDetail(model: FavoriteF)
        fun onClickNavigate(model: FavoriteF)
        fun onClickCard(model: FavoriteF)
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one for all rows, including
     * ones already bound.
     */
    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
