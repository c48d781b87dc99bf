/*
 * Feeds a RecyclerView with catalog product cards, showing each item's medium image and its
 * tradename th text. It forwards a tapped card's Catalog to the OnClickCardListener. setItem swaps
 * the list and redraws every row. setOnClickCardListener has to run before any tap, since the
 * click handler uses !! on the listener. The context must be a BaseActivity, which loads the
 * images.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListProductSlideBinding
import com.calleto.yellowpages.act.ui._model.Catalog
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideProductsAdapter(private val context: Context): RecyclerView.Adapter<GalleryViewHolder>() {

    private var list = listOf<Catalog>()
    private var listener: OnClickCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ListProductSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.binding.apply {
            val act = context as BaseActivity
            act.setPicGlide(
                context,
                list[position].images.medium,
                ivPicture
            )

            tvName.text = list[position].tradename?.th?.toString() ?: ""

            blockMain.setOnClickListener {
                // The lambda keeps the position from bind time and reads list at that index when
                // tapped.
                listener!!.onClickSlideProduct(list[position])
            }
        }
    }

    fun setItem(list: List<Catalog>){
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this.listener = listener
    }

    interface OnClickCardListener{
        fun onClickSlideProduct(model: Catalog)
    }

}
