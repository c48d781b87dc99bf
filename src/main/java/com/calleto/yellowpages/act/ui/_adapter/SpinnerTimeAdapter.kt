/*
 * Feeds a spinner one row per Day in the list, writing each day's id into the row's tvId view
 * beside its label. Rows come from ListSpinnerBinding and take colour and text from the hosting
 * BaseActivity, so the context must be that activity.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListSpinnerBinding
import com.calleto.yellowpages.act.ui._model.Day
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SpinnerTimeAdapter(val context: Context,  var list: List<Day>): BaseAdapter() {
    override fun getCount(): Int {
        // Sized from the current list on each call, so a reassigned list needs a data-changed
        // notice.
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // A recycled row keeps its old values, so both tvId and tvText are overwritten below for
        // the new position.
        val binding: ListSpinnerBinding = if(convertView == null) {
            ListSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ListSpinnerBinding.bind(convertView)
        }

        (context as BaseActivity).run {

            binding.tvText.setTextColor(getColors(R.color.txtBlack))
            binding.tvId.text = list[position].id

            // The label is whatever getLanguageFromModel returns for this day's en and th values.
            binding.tvText.text = this.getLanguageFromModel(
                list[position].en,
                list[position].th
            )

        }

        return binding.root
    }
}
