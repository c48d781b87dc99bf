/*
 * Fills a second banner slider, built from ListBannerSectionBinding, with AD images and reports a
 * tapped banner through onClickBannerZoneTwoList. setItem replaces the banner list and redraws all
 * slides. Each bind loads the AD's img through BaseActivity, so the Context must be a
 * BaseActivity.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListBannerSectionBinding
import com.calleto.yellowpages.act.ui._model.AD
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideAdvertisingTwoAdapter(private val context: Context) : RecyclerView.Adapter<GallerySectionViewHolder>() {

    private var listener: OnClickSetionListner? = null

    private var list: List<AD> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GallerySectionViewHolder {
        val binding = ListBannerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GallerySectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GallerySectionViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.img, binding.ivSlideBannerSectionPic)
        // The bound AD is captured in the handler, so a tap passes that same item. A listener must
        // be registered through setOnClickListener before any tap.
        binding.ivSlideBannerSectionPic.setOnClickListener {
            listener!!.onClickBannerZoneTwoList(data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<AD>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * This setOnClickListener is the adapter's own method and takes an OnClickSetionListner. It is
     * not the View method of the same name, and a later call replaces the earlier listener.
     */
    fun setOnClickListener(listener: OnClickSetionListner) {
        this.listener = listener
    }

    // Interface
    interface OnClickSetionListner {
        fun onClickBannerZoneTwoList(model: AD)
    }
}
