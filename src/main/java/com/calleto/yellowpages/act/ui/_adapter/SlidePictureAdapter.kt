/*
 * Feeds a RecyclerView with banner images, one picture per row, with no text or click handling.
 * setItem replaces the backing list and redraws all rows. Each bind loads the banner's image into
 * the row through the hosting BaseActivity, so the adapter must be built with a BaseActivity as
 * its context.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ViewImgFitCenterBinding
import com.calleto.yellowpages.act.ui._model.Banner
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlidePictureAdapter(private val context: Context) :
    RecyclerView.Adapter<SlidePictureAdapter.SlidePictureViewHolder>() {

    /**
     * Starts empty, so the view shows no rows until setItem is called.
     */
    private var list = listOf<Banner>()

    class SlidePictureViewHolder(val binding: ViewImgFitCenterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidePictureViewHolder {
        val binding =
            ViewImgFitCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlidePictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlidePictureViewHolder, position: Int) {
        val model = list[position]
        val act = context as BaseActivity
        holder.binding.apply {
            act.setPicGlide(
                context,
                model.image,
                ivSlideBannerPic
            )
        }
    }

    /**
     * The new list fully replaces the old one and is never merged with it.
     */
    fun setItem(list: List<Banner>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
