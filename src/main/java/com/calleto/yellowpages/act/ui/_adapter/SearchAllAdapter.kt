/*
 * Shows SearchAllTwo results as search rows with an image, a company name and a type, with both
 * texts chosen between English and Thai by the hosting BaseActivity. setItem replaces the list and
 * redraws everything. A tap on a row passes its record to the listener set through
 * setOnClickCardListener, which must be registered first because the click handler unwraps it with
 * !!.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.SearchAllTwo
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * The context must be a BaseActivity, because every bind casts it to one.
 */
class SearchAllAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchAllViewHolder>() {
    private var listener: OnClickCardListener? = null
    private var list = emptyList<SearchAllTwo>()

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAllViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchAllViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchAllViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]

            (context as BaseActivity).setPicGlide(context, model.image, ivPicture)

            // A missing company or language value reaches getLanguageFromModel as the text "null".
            tvCompany.text = (context as BaseActivity).getLanguageFromModel(model.company?.en.toString(),model.company?.th.toString())
            tvType.text = (context as BaseActivity).getLanguageFromModel(model.type?.en.toString(),model.type?.th.toString())

            blockShowSearch.setOnClickListener {
                listener!!.onClickCard(list[position])
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<SearchAllTwo>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * One view type per position, so a holder is reused only for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnClickCardListener {
        fun onClickCard(model: SearchAllTwo)
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
