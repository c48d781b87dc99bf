/*
 * Feeds a RecyclerView with recently viewed businesses, reusing the product-slide card layout to
 * show each business logo and its humanname th text. setItem swaps in a new list and redraws all
 * rows. A tap hands the Busines at that position to the OnClickRecentBusinessListener, which must
 * already be registered because the handler dereferences it with !!. The hosting BaseActivity
 * loads the logo images.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListProductSlideBinding
import com.calleto.yellowpages.act.ui._model.Busines
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideRecentBusinessAdapter(private var context: Context): RecyclerView.Adapter<GalleryRecentBusinessHolder>() {

    private var list = listOf<Busines>()
    private var listener: OnClickRecentBusinessListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryRecentBusinessHolder {
        val binding = ListProductSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryRecentBusinessHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryRecentBusinessHolder, position: Int) {
        holder.binding.apply {
            // Set on every bind so that each logo is scaled to fit whole inside the view, whatever
            // scale type the shared card layout declares.
            ivPicture.scaleType = ImageView.ScaleType.FIT_CENTER
            val act = context as BaseActivity
            act.setPicGlide(
                context,
                list[position].logo,
                ivPicture
            )

            // Unlike the catalog adapters, this has no null fallback; humanname and its th value
            // are read directly.
            tvName.text = list[position].humanname.th

            blockMain.setOnClickListener {
                listener!!.onClickSlideRecentBusiness(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(list: List<Busines>){
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickRecentBusinessListener(listener: OnClickRecentBusinessListener){
        this.listener = listener
    }

    interface OnClickRecentBusinessListener{
        fun onClickSlideRecentBusiness(model: Busines)
    }

}
