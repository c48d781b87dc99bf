/*
 * Feeds a RecyclerView with recently viewed catalog cards of type CatalogRe, showing a medium
 * image and a name on each card. Taps go to a single OnClickRecentListener. setItem replaces the
 * list and triggers a full redraw. Binding relies on the context being a BaseActivity for image
 * loading, and on the listener being set beforehand, because the click handler uses !!.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListProductSlideBinding
import com.calleto.yellowpages.act.ui._model.CatalogRe
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideRecentAdapter(private val context: Context): RecyclerView.Adapter<GalleryRecentViewHolder>() {

    private var list = listOf<CatalogRe>()
    /**
     * Must be set through setOnClickRecentListener before any card is tapped.
     */
    private var listener: OnClickRecentListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryRecentViewHolder {
        val binding = ListProductSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryRecentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryRecentViewHolder, position: Int) {
        holder.binding.apply {
            val act = context as BaseActivity
            act.setPicGlide(
                context,
                list[position].images.medium,
                ivPicture
            )

            // When tradename or its th value is null, the card shows an empty string.
            tvName.text = list[position].tradename?.th?.toString() ?: ""

            blockMain.setOnClickListener {
                listener!!.onClickSlideRecent(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(list: List<CatalogRe>){
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickRecentListener(listener: OnClickRecentListener){
        this.listener = listener
    }

    interface OnClickRecentListener{
        fun onClickSlideRecent(model: CatalogRe)
    }

}
