/*
 * Shows a list of articles and narrows it by title text. setItem replaces both the shown list and
 * the filter source. The filter matches titles against the source without regard to case, and
 * publishResults swaps only the shown list, so an empty query brings back every loaded article.
 * Each row tap hands its article to the registered listener.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListBlogBinding
import com.calleto.yellowpages.act.ui._model.Article
import com.calleto.yellowpages.act.ui.main.BaseActivity
import java.util.Locale

/**
 * The article list, filtered by title. The context must be a BaseActivity.
 */
class BlogListAdapter(private val context: Context) :
    RecyclerView.Adapter<BlogListAdapter.BlogListViewHolder>(), Filterable {

    private var listener: OnClickCardListener? = null
    private var list = listOf<Article>()
    // Every filter pass searches the whole loaded list.
    private var listToFilter = listOf<Article>()

    class BlogListViewHolder(val binding: ListBlogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder =
        BlogListViewHolder(ListBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            (context as BaseActivity).setPicGlide(context, model.image, ivPicture)
            tvTitle.text = context.setTextEmptyAddDash(model.title)
            tvDate.text = model.created
            // The listener is read at tap time, so one set after binding still gets clicks. With
            // none set, the tap does nothing.
            btnCardView.setOnClickListener { listener?.onClickCard(model) }
        }
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<Article>) {
        this.list = list
        // Resetting the source here drops any active filter, so new data shows unfiltered until
        // the next filter pass.
        listToFilter = list
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val what = constraint.toString().lowercase(Locale.ROOT)
            // A null title counts as empty. For example, the query "Tea" becomes "tea" and matches
            // the title "Green TEA tips".
            val found = listToFilter.filter { it.title.orEmpty().lowercase(Locale.ROOT).contains(what) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The cast relies on performFiltering always storing a List<Article> in values.
            list = results.values as List<Article>
            notifyDataSetChanged()
        }
    }

    interface OnClickCardListener {
        fun onClickCard(model: Article)
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
