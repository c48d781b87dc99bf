package com.calleto.yellowpages.act.ui._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListPerferBinding
import com.calleto.yellowpages.act.ui._model.PreFer
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * The "prefer" checklist of the inquiry form. The checked state lives in each row's checkbox, which
 * AskDetailActivity reads back with the id in tvIdAskPrefer. The context must be a BaseActivity.
 */
class AskPreferAdapter(private val context: Context) : RecyclerView.Adapter<AskPreferViewHolder>() {

    var onClickCardListener: OnClickCardListener? = null
    private var list = listOf<PreFer>()

    fun setItem(list: ArrayList<PreFer>) {
        this.list = list
        notifyDataSetChanged()
    }

    // One view type per row: a holder is never reused for another row, so its checkbox keeps its state.
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskPreferViewHolder =
        AskPreferViewHolder(ListPerferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AskPreferViewHolder, position: Int) {
        val model = list[position]
        holder.binding.tvIdAskPrefer.text = model.id
        holder.binding.tvText.text = (context as BaseActivity).getLanguageFromModel(model.en, model.th)
        holder.binding.checkboxAskPrefer.setOnCheckedChangeListener { _, isCheck -> onClickCardListener?.onClickPrefer(model, isCheck) }
    }

    interface OnClickCardListener {
        fun onClickPrefer(model: PreFer, isCheck: Boolean)
    }
}
