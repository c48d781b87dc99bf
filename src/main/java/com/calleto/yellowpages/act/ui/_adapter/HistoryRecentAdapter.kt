/*
 * Shows browsing-history entries in RecyclerView rows and supports text search over them. Each
 * History is drawn according to its sprod value. Catalog entries use the catalog image and names;
 * every other value, profile included, uses the business logo, custname and groupname. setItem
 * keeps two copies of the data: list for what is displayed and listToFilter as the search source.
 * The Filter builds a subset from listToFilter, and publishResults swaps that subset into list.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListHistoryRecentBinding
import com.calleto.yellowpages.act.ui._model.History
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.DateUtils
import java.util.ArrayList
import java.util.Locale

class HistoryRecentAdapter(private val context: Context) :
    RecyclerView.Adapter<HistoryRecentViewHolder>(), Filterable {

    private var listener: OnClickCardListener? = null
    /**
     * Rows currently displayed; replaced by setItem and by each published filter result.
     */
    private var list: List<History> = ArrayList()
    /**
     * Full set from the last setItem. Filtering only reads it, so clearing the search can restore
     * every row.
     */
    private var listToFilter: List<History> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryRecentViewHolder {
        val binding =
            ListHistoryRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryRecentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryRecentViewHolder, position: Int) {
        holder.binding.apply {

            // The adapter's context must be a BaseActivity, or binding any row throws here.
            val baseAct = context as BaseActivity

            val sprod = list[position].sprod

            // The profile branch and the final else branch render the same way; only catalog reads
            // different fields.
            if (sprod == "profile") {
                // The T separator between date and time is swapped for a space before DateUtils
                // formats it.
                val sortCreateDate: String =
                    list[position].time.replace("T", " ", false)

                val profile = list[position].business

                val getLogo = profile.logo
                baseAct.setPicGlide(
                    context,
                    getLogo,
                    ivPicture
                )

                tvDate.text = DateUtils(context).getDayNameTimeFull(sortCreateDate)

                // A null custname gives the text "null", which setTextEmptyAddDashh shows as "-".
                val getBusiness = baseAct.getLanguageFromModel(
                    list[position].business.custname?.en.toString(),
                    list[position].business.custname?.th.toString()
                )
                tvCompany.text = baseAct.setTextEmptyAddDashh(getBusiness)

                // The group name is assigned straight from getLanguageFromModel, without going
                // through setTextEmptyAddDashh as the company name does.
                val getType = baseAct.getLanguageFromModel(
                    list[position].business.groupname.en,
                    list[position].business.groupname.th
                )
                tvType.text = getType

                blockShowProduct.setOnClickListener {
                    listener!!.onClickCard(list[position])
                }

            } else if (sprod == "catalog") {
                val sortCreateDate: String =
                    list[position].time.replace("T", " ", false)

                val catalog = list[position].catalog

                val getPic = catalog.images.medium
                baseAct.setPicGlide(
                    context,
                    getPic,
                    ivPicture
                )

                tvDate.text = DateUtils(context).getDayNameTimeFull(sortCreateDate)

                // Both arguments are the Thai text, so either language choice gives the same
                // string. Here tvCompany shows the catalog's tradename and tvType its custname.
                val getBusiness = baseAct.getLanguageFromModel(
                    list[position].catalog.tradename.th,
                    list[position].catalog.tradename.th
                )

                val getType =
                    baseAct.getLanguageFromModel(
                        list[position].catalog.custname.th,
                        list[position].catalog.custname.th
                    )

                tvCompany.text = getBusiness
                tvType.text = getType

                // Reads list at click time by the position captured when bound; the listener must
                // be registered first, or the !! throws.
                blockShowProduct.setOnClickListener {
                    listener!!.onClickCard(list[position])
                }

            } else {
                // Any sprod other than profile or catalog falls back to the business layout.
                val sortCreateDate: String =
                    list[position].time.replace("T", " ", false)

                val profile = list[position].business

                val getLogo = profile.logo
                baseAct.setPicGlide(
                    context,
                    getLogo,
                    ivPicture
                )

                tvDate.text = DateUtils(context).getDayNameTimeFull(sortCreateDate)

                val getBusiness = baseAct.getLanguageFromModel(
                    list[position].business.custname?.en.toString(),
                    list[position].business.custname?.th.toString()
                )
                tvCompany.text = baseAct.setTextEmptyAddDashh(getBusiness)

                val getType = baseAct.getLanguageFromModel(
                    list[position].business.groupname.en,
                    list[position].business.groupname.th
                )
                tvType.text = getType

                blockShowProduct.setOnClickListener {
                    listener!!.onClickCard(list[position])
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<History>) {
        // Copies the input twice, so the displayed list and the search source are separate lists,
        // unaffected by later changes to the caller's list.
        this.list = ArrayList(list)
        this.listToFilter = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            val baseAct = context as BaseActivity

            /**
             * Matching is a case-insensitive substring test using Locale.ROOT. For the pattern
             * "Sh", a name "Fresh Shop" matches because "fresh shop" contains "sh".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null constraint becomes the text "null" here, not an empty pattern, so it does
                // not restore the full set.
                val filterPattern = constraint.toString()
                // performFiltering runs on the Filter's worker thread: only publishResults, on the
                // main thread, assigns list. An empty pattern restores the full set.
                val found = if (filterPattern.isEmpty()) {
                    // Returns listToFilter itself, not a copy, so after clearing the search, list
                    // and listToFilter refer to the same object.
                    listToFilter as MutableList<History>
                } else {
                    val resultList: MutableList<History> = ArrayList()
                    for (row in listToFilter) {

                        val sprod = row.sprod

                        // Profile rows match only on the business custname text; the else branch
                        // below applies the same test to other sprod values.
                        if (sprod == "profile") {
                            if (baseAct.getLanguageFromModel(
                                    row.business.custname?.en.toString(),
                                    row.business.custname?.th.toString()
                                ).lowercase(Locale.ROOT)
                                    .contains(filterPattern.lowercase(Locale.ROOT))
                            ) {
                                resultList.add(row)
                            }
                        } else if (sprod == "catalog") {
                            // Catalog rows match if either the custname or the tradename contains
                            // the pattern, so a hit on the shop or the product keeps the row.
                            if (baseAct.getLanguageFromModel(
                                    row.catalog.custname.th,
                                    row.catalog.custname.th
                                ).lowercase(Locale.ROOT)
                                    .contains(filterPattern.lowercase(Locale.ROOT)) ||
                                baseAct.getLanguageFromModel(
                                    row.catalog.tradename.th,
                                    row.catalog.tradename.th
                                ).lowercase(Locale.ROOT)
                                    .contains(filterPattern.lowercase(Locale.ROOT))
                            ) {
                                resultList.add(row)
                            }
                        } else {
                            if (baseAct.getLanguageFromModel(
                                    row.business.custname?.en.toString(),
                                    row.business.custname?.th.toString()
                                ).lowercase(Locale.ROOT)
                                    .contains(filterPattern.lowercase(Locale.ROOT))
                            ) {
                                resultList.add(row)
                            }
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = found
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list wholesale with the filter result; listToFilter is
                // left untouched for the next search.
                list = results?.values as MutableList<History>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: History)
    }
}
