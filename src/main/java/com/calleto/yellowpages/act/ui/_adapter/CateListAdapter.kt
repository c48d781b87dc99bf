/*
 * Lists categories in a RecyclerView, showing each Category's icon and localized name and sending
 * taps to an OnClickCardListener, which must be set before any row is tapped. setItem keeps one
 * copy of the items for display and another as the filter source. The Filter matches on the
 * localized name and rewrites the display list in place. The Context must be a BaseActivity,
 * because binding and filtering both cast it.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListCategoryBinding
import com.calleto.yellowpages.act.ui._model.Category
import com.calleto.yellowpages.act.ui.main.BaseActivity
import java.util.Locale

open class CateListAdapter(
    private val context: Context
) : RecyclerView.Adapter<CateListViewHolder>(), Filterable {
    
    /**
     * Rows currently shown. publishResults clears and refills this list.
     */
    private var list: MutableList<Category> = mutableListOf()
    private var listener: OnClickCardListener? = null
    /**
     * Unfiltered copy from setItem, which performFiltering searches.
     */
    private var listToFilter: List<Category> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CateListViewHolder {
        val activityBinding = ListCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CateListViewHolder(activityBinding)
    }

    override fun onBindViewHolder(holder: CateListViewHolder, position: Int) {
        val binding = holder.binding
        val model = list[position]

        fun baseActivity() = context as BaseActivity

        baseActivity().setPicGlide(context,model.icon,binding.ivCateIcon)
        binding.tvCateName.text = baseActivity().getLanguageFromModel(model.name.en,model.name.th)

        // The handler captures the bound model itself, so a tap reports the item drawn in that
        // row. A null listener throws here.
        binding.btnCardView.setOnClickListener {
            listener!!.onClickCateList(model)
        }
    }

    override fun getItemCount(): Int = list.size

    fun setItem(list: List<Category>) {
        this.list = list.toMutableList()
        listToFilter = list.toMutableList()
        notifyDataSetChanged()
    }
    
    override fun getFilter(): Filter {
        return object : Filter() {
            
            val baseAct = context as BaseActivity

            /**
             * Values that are not Category fall back to toString, and null gives an empty string.
             */
            override fun convertResultToString(resultValue: Any?): String {
                val model = resultValue as? Category ?: return resultValue?.toString() ?: ""
                return baseAct.getLanguageFromModel(model.name.en,model.name.th)
            }

            /**
             * Keeps items whose localized name contains the constraint, with both lowercased under
             * Locale.ROOT. For example, "FOO" becomes "foo" and matches "food". A null constraint
             * returns empty results with count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filterList= mutableListOf<Category>()

                if (constraint != null) {
                    for (mItem in listToFilter) {
                        if(baseAct.getLanguageFromModel(mItem.name.en,mItem.name.th).lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))){
                            filterList.add(mItem)
                        }
                    }
                    filterResults.values = filterList
                    filterResults.count = filterList.size
                }
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                list.clear()
                if (results != null && results.count > 0) {
                    for (o in results.values as List<*>) {
                        if (o is Category) list.add(o)
                    }
                }else if (constraint == null) {
                    list.addAll(listToFilter)
                }
                notifyDataSetChanged()
            }
        }
    }

    interface OnClickCardListener {
        fun onClickCateList(model: Category)
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }
}
