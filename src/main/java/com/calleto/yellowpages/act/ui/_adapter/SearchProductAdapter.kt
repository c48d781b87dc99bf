/*
 * Shows CatalogPs search results as cards with the medium image, the tradename and the humanname,
 * and passes a tapped item to a registered listener. setItem swaps in a new list and redraws every
 * row, and binding reads each row by position. The Context must be a BaseActivity, which loads the
 * image and supplies the text for missing names.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.CatalogPs
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SearchProductAdapter(private val context: Context) : RecyclerView.Adapter<SearchPsViewHolder>() {

    private var listener: OnClickCardListener? = null

    private var list: List<CatalogPs> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPsViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchPsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchPsViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        (context as BaseActivity).setPicGlide(context, data.images.medium, binding.ivPicture)
        // When the Thai tradename is null, BaseActivity's setTextEmptyAddDash supplies the text,
        // and otherwise the name is shown unchanged. The humanname line below does the same.
        if (data.tradename?.th == null) binding.tvCompany.text =
            (context as BaseActivity).setTextEmptyAddDash(data.tradename?.th) else binding.tvCompany.text =
            data.tradename!!.th
        if (data.humanname?.th == null) binding.tvType.text =
            (context as BaseActivity).setTextEmptyAddDash(data.humanname?.th) else binding.tvType.text =
            data.humanname.th
        binding.blockShowSearch.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<CatalogPs>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    // Interface
    interface OnClickCardListener {
        fun onClickCard(model: CatalogPs)
    }
}
