/*
 * Shows DataCatalog results as cards with the medium image, tradename and humanname, and reports a
 * tapped item to a registered listener. Items arrive in one batch through setItem, which replaces
 * the list and redraws all rows. The Context must be a BaseActivity, because the image is loaded
 * through it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.DataCatalog
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SearchProductAllAdapter(private val context: Context) : RecyclerView.Adapter<SearchViewHolder>() {

    private var listener: OnClickCardListener? = null

    private var list: List<DataCatalog> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.images.medium, binding.ivPicture)
        // Names are read directly, with no dash substitution for missing text, unlike
        // SearchProductAdapter.
        binding.tvCompany.text = data.tradename.th
        binding.tvType.text = data.humanname.th
        binding.blockShowSearch.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<DataCatalog>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Giving each position its own view type means no holder is shared between positions in the
     * recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    // Interface
    interface OnClickCardListener {
        fun onClickCard(model: DataCatalog)
    }
}
