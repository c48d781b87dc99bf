/*
 * Feeds a RecyclerView with popular catalog cards, each showing a medium-size image and a name,
 * and reports taps to one registered listener. The caller fills it through setItem. An
 * OnClickPopularListener must be registered before the user can tap, because the click handler
 * dereferences it with !!. Each bind reads the item at its position, loads the image through the
 * hosting BaseActivity and wires the card's click.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListProductSlideBinding
import com.calleto.yellowpages.act.ui._model.CatalogPo
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlidePopularAdapter(private val context: Context): RecyclerView.Adapter<GalleryPopularViewHolder>() {

    private var list = listOf<CatalogPo>()
    private var listener: OnClickPopularListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPopularViewHolder {
        val binding = ListProductSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryPopularViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryPopularViewHolder, position: Int) {
        holder.binding.apply {
            val act = context as BaseActivity
            act.setPicGlide(
                context,
                list[position].images.medium,
                ivPicture
            )

            // A missing tradename or th value yields an empty name instead of null text.
            tvName.text = list[position].tradename?.th?.toString() ?: ""

            blockMain.setOnClickListener {
                listener!!.onClickSlidePopular(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItem(list: List<CatalogPo>){
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickPopularListener(listener: OnClickPopularListener){
        this.listener = listener
    }

    interface OnClickPopularListener{
        fun onClickSlidePopular(model: CatalogPo)
    }

}
