/*
 * Shows a list of DataBusiness results as cards with a logo and the humanname and groupname texts,
 * and passes the tapped item to a registered listener. setItem replaces the backing list and
 * redraws all rows, and each bind reads the item at its position. The Context must be a
 * BaseActivity, since logo loading goes through it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.DataBusiness
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SearchBusinessAllAdapter(private val context: Context) : RecyclerView.Adapter<SearchProductViewHolder>() {

    private var listener: OnClickCardListener? = null

    private var list: List<DataBusiness> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchProductViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchProductViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.logo, binding.ivPicture)
        // Unlike SearchBusinessAdapter, null names are put straight into the views, with no call
        // to setTextEmptyAddDash.
        binding.tvCompany.text = data.humanname?.th
        binding.tvType.text = data.groupname?.th
        // The item is read from list[position] at tap time. A listener must already be set through
        // setOnClickCardListener, or the !! throws.
        binding.blockShowSearch.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<DataBusiness>) {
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
        fun onClickCard(model: DataBusiness)
    }
}
