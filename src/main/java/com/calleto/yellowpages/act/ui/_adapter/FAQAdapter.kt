/*
 * Shows localized FAQ entries in a RecyclerView, where each row switches between a collapsed block
 * with the question and an expanded block that also holds the HTML-rendered answer. Open rows are
 * tracked by adapter position in expandedPositions rather than in the views, so onBindViewHolder
 * restores each row's state when holders are recycled. setItem swaps in a new list and redraws
 * every row.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListFaqBinding
import com.calleto.yellowpages.act.ui._model.DataQA
import com.calleto.yellowpages.act.ui.main.BaseActivity

class FAQAdapter(private val context: Context): RecyclerView.Adapter<FAQViewHolder>() {
    private lateinit var listener: OnClickCardListener
    private var list = listOf<DataQA>()
    /**
     * Positions of the rows that are open now; setItem leaves this set as it is.
     */
    private val expandedPositions = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        val binding = ListFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FAQViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        holder.binding.run {
            // Both blocks get the same question text, so the header reads the same whether the row
            // is open or closed; the cast needs context to be a BaseActivity.
            tvQuestionClose.text = (context as BaseActivity).getLanguageFromModel(list[position].question.en,
                list[position].question.th)

            tvQuestionExtend.text = (context as BaseActivity).getLanguageFromModel(list[position].question.en,
                list[position].question.th)

            // Newlines become <br/> because HTML rendering would fold them into spaces, so "A\nB"
            // shows on two lines.
            val answer = (context as BaseActivity).getLanguageFromModel(list[position].answer.en, list[position].answer.th)
                .replace("\n", "<br/>")

            tvAnswer.text = Html.fromHtml("<html><body>$answer</body></html>", Html.FROM_HTML_MODE_LEGACY)

            val expanded = position in expandedPositions
            blockViewClose.visibility = if (expanded) View.GONE else View.VISIBLE
            blockViewExtend.visibility = if (expanded) View.VISIBLE else View.GONE
            // The click handlers flip visibility directly and record the state, so no rebind is
            // needed; the position used is the one captured at bind time.
            blockViewClose.setOnClickListener {
                expandedPositions.add(position)
                blockViewClose.visibility = View.GONE
                blockViewExtend.visibility = View.VISIBLE
            }
            blockViewExtend.setOnClickListener {
                expandedPositions.remove(position)
                blockViewClose.visibility = View.VISIBLE
                blockViewExtend.visibility = View.GONE
            }
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(list: List<DataQA>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickCardListener(listener: OnClickCardListener) {
        this.listener = listener
    }

    interface OnClickCardListener {
        fun onClickCard(model: DataQA)
    }
}
