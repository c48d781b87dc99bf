/*
 * Fills a banner slider with AD images and reports the tapped banner to a listener. setItem
 * replaces the list of banners and redraws every slide. Each bind loads the AD's img into its
 * slide through BaseActivity, so the Context must be a BaseActivity.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListBannerAdvertisingBinding
import com.calleto.yellowpages.act.ui._model.AD
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideAdvertisingAdapter(private val context: Context) : RecyclerView.Adapter<GalleryAdvertisingViewHolder>() {

    private var listener: OnClickBannerOneListener? = null

    private var list: List<AD> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryAdvertisingViewHolder {
        val binding = ListBannerAdvertisingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryAdvertisingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryAdvertisingViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.img, binding.ivSlideBannerPic)
        // The handler captures the bound AD itself rather than looking it up by position.
        // setOnClickBannerZoneOneListener must have been called before any tap.
        binding.ivSlideBannerPic.setOnClickListener {
            listener!!.onClickBannerZoneOneList(data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<AD>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnClickBannerZoneOneListener(listener: OnClickBannerOneListener) {
        this.listener = listener
    }

    // Interface
    interface OnClickBannerOneListener {
        fun onClickBannerZoneOneList(model: AD)
    }
}
