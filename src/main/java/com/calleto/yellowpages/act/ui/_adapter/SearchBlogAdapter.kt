/*
 * Shows Article entries in the shared search-row layout, with the title in the company slot and
 * the summary in the type slot. setItem replaces the list and redraws all rows. A tap on a row
 * hands its Article to the listener from setOnClickCardListener, which must be set before any tap
 * because the handler unwraps it with !!. The context has to be a BaseActivity, which supplies
 * image loading and dash formatting.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListSearchBinding
import com.calleto.yellowpages.act.ui._model.Article
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SearchBlogAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchBlogViewHolder>() {
    private var listener: OnClickCardListener? = null
    private var list = emptyList<Article>()

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBlogViewHolder {
        val binding = ListSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchBlogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchBlogViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]

            (context as BaseActivity).setPicGlide(context, model.image, ivPicture)

            // A null title goes to setTextEmptyAddDash; a present title is shown unchanged, so an
            // empty title leaves the view blank. The summary follows the same rule below.
            if (model.title == null) {
                tvCompany.text = (context as BaseActivity).setTextEmptyAddDash(model.title)
            } else {
                tvCompany.text = model.title
            }

            if (model.summary == null) {
                tvType.text = (context as BaseActivity).setTextEmptyAddDash(model.summary)
            } else {
                tvType.text = model.summary
            }
            blockShowSearch.setOnClickListener {
                // Reads the Article at click time, using the position captured when this row was
                // bound.
                listener!!.onClickCard(list[position])
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<Article>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, which limits holder reuse to the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnClickCardListener {
        fun onClickCard(model: Article)
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
