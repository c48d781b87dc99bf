/*
 * Supplies spinner rows for a list of Category, showing each name in black text. The hosting
 * BaseActivity picks between the en and th names. Rows are recycled as in a standard BaseAdapter:
 * a recycled convertView is rebound, and otherwise a new row is inflated. getCount reads the
 * current size of the public list.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListSpinnerBinding
import com.calleto.yellowpages.act.ui._model.Category
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SpinnerCateListAdapter (val context: Context, var list: List<Category>): BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ListSpinnerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        } else {
            ListSpinnerBinding.bind(convertView)
        }

        binding.apply {
            // The context must be a BaseActivity, both for this cast and for the one below.
            val act = context as BaseActivity
            tvText.setTextColor(act.getColors(R.color.txtBlack))
            tvText.text = (context as BaseActivity).getLanguageFromModel(
                list[position].name.en,
                list[position].name.th
            )
        }

        return binding.root
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns null for every position, and getItemId returns 0, so only the position identifies a
     * selected category.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
