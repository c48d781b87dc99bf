/*
 * Shows a list of BusinesBss search results as cards, each with a logo, a group name and a brand
 * name, and passes a tapped card's item to a registered listener. The caller hands over the whole
 * result list through setItem, which swaps it in and redraws every row. onBindViewHolder then
 * reads the item at each position. The Context passed in must be a BaseActivity, because image
 * loading and the text for missing names are handled by it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.BusinesBss
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SearchBusinessAdapter(private val context: Context) : RecyclerView.Adapter<SearchBusinessViewHolder>() {

    private var listener: OnClickCardListener? = null

    private var list: List<BusinesBss> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBusinessViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchBusinessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchBusinessViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.logo, binding.ivPicture)
        // A null Thai group name is passed to BaseActivity's setTextEmptyAddDash, and any other
        // value is shown as it is. The brand name below follows the same rule.
        if (data.groupname?.th == null) binding.tvCompany.text =
            (context as BaseActivity).setTextEmptyAddDash(data.groupname?.th) else binding.tvCompany.text =
            data.groupname!!.th
        if (data.brandname?.th == null) binding.tvType.text =
            (context as BaseActivity).setTextEmptyAddDash(data.brandname?.th) else binding.tvType.text =
            data.brandname.th
        // The handler looks up list[position] when the card is tapped, so setOnClickCardListener
        // must be called before any tap or the !! throws.
        binding.blockShowSearch.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<BusinesBss>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    // Interface
    interface OnClickCardListener {
        fun onClickCard(model: BusinesBss)
    }
}
