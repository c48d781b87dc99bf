/*
 * Binds a list of Inquire records into RecyclerView rows. Each row shows a formatted creation
 * date, a company name and a type, both taken from the record's catalog. Card taps are reported to
 * a single registered OnClickCardListener. setItem swaps the whole list and redraws every row.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListHistoryCatalogBinding
import com.calleto.yellowpages.act.ui._model.Inquire
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.DateUtils

class HistoryCatalogAdapter(private val context: Context) :
    RecyclerView.Adapter<HistoryCatalogViewHolder>() {

    private var listener: OnClickCardListener? = null
    private var list: List<Inquire> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryCatalogViewHolder {
        val binding =
            ListHistoryCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryCatalogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryCatalogViewHolder, position: Int) {
        holder.binding.apply {

            val item = list[position]

            // The adapter's context must be a BaseActivity; any other Context makes this cast
            // throw when a row is bound.
            val baseAct = context as BaseActivity
            // create_date carries a T between the date and time parts; it becomes a space before
            // DateUtils formats it.
            tvDate.text = DateUtils(context).getDayNameTimeFull(
                list[position].create_date.replace(
                    "T",
                    " ",
                    false
                )
            )

            try {

                // Both arguments are the Thai name, so the result is the same whichever language
                // getLanguageFromModel picks; a null custname gives the text "null".
                val getBusiness = baseAct.getLanguageFromModel(
                    item.catalog.custname?.th.toString(),
                    item.catalog.custname?.th.toString()
                )

                val getType = baseAct.getLanguageFromModel(
                    item.catalog.tradename?.th.toString(),
                    item.catalog.tradename?.th.toString()
                )
                tvCompany.text = baseAct.setTextEmptyAddDashh(getBusiness)
                tvType.text = baseAct.setTextEmptyAddDashh(getType)

            } catch (e: Exception) {
                // Any exception while reading the catalog names leaves both fields as a dash
                // instead of failing the bind.
                tvCompany.text = "-"
                tvType.text = "-"
            }

            btnCardView.setOnClickListener {
                // Reads list at click time using the position captured at bind time; a listener
                // must already be registered or the !! throws.
                listener!!.onClickCard(list[position])
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<Inquire>) {
        // Keeps the caller's list reference as is, so later changes to that list are not signalled
        // to the view.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is only reused for the same position;
        // onCreateViewHolder ignores the type.
        return position
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: Inquire)
    }
}
