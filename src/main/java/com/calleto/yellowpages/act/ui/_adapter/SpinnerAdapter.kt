/*
 * Supplies rows for a spinner-style AdapterView from a list of SpinnerModel, showing each item's
 * spn_name in black text. getView reuses a recycled row when one is offered and inflates a new one
 * otherwise. getItem returns the model at a position, and getItemId uses the position itself as
 * the id.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListSpinnerBinding
import com.calleto.yellowpages.act.ui._model.SpinnerModel
import com.calleto.yellowpages.act.ui.main.BaseActivity

class SpinnerAdapter (val context: Context, var list: List<SpinnerModel>): BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflating with attachToParent false leaves attaching to the AdapterView. A non-null
        // convertView is rebound instead, which avoids inflating the layout again.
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
            // The context must be a BaseActivity, which resolves the colour resource.
            val act = context as BaseActivity
            tvText.text = list[position].spn_name
            tvText.setTextColor(act.getColors(R.color.txtBlack))
        }

        return binding.root
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
