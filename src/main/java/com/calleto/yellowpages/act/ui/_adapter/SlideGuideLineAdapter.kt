/*
 * Feeds a RecyclerView with guideline slides, each showing an image, a title and a sub-title. A
 * caller passes a list to setItem, which swaps the whole list and redraws every row. Binding then
 * reads the item at each position. It hands image loading, and the choice between the en and th
 * texts, to the hosting BaseActivity.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListSlideGuideLineBinding
import com.calleto.yellowpages.act.ui._model.Guideline
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SlideGuideLineAdapter(private val context: Context) :
    RecyclerView.Adapter<SlideGuideLineAdapter.SlidePictureViewHolder>() {

    private var list = listOf<Guideline>()

    class SlidePictureViewHolder(val binding: ListSlideGuideLineBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidePictureViewHolder {
        val binding =
            ListSlideGuideLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlidePictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlidePictureViewHolder, position: Int) {
        val model = list[position]
        // The adapter's context must be a BaseActivity, or this cast throws on the first bind.
        val act = context as BaseActivity
        holder.binding.apply {
            act.setPicGlide(
                context,
                model.image,
                ivSlidePic
            )
            // The en and th values go to getLanguageFromModel, which returns the text to show; the
            // sub-title below is picked the same way.
            tvTitle.text =
                act.getLanguageFromModel(model.en.title, model.th.title)

            tvContent.text =
                act.getLanguageFromModel(model.en.sub_title, model.th.sub_title)
        }
    }

    fun setItem(list: List<Guideline>) {
        this.list = list
        // With no diffing, every visible row is rebound; an empty list leaves zero rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
