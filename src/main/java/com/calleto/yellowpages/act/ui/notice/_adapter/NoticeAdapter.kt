/*
 * Shows Notification items in a RecyclerView: setItem swaps in the whole list and redraws every
 * row, onBindViewHolder fills each row from the item at its position, and a tap on a card goes to
 * the listener given to setOnClickCardListener.
 */
package com.calleto.yellowpages.act.ui.notice._adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleto.yellowpages.act.databinding.ListNoticeBinding
import com.calleto.yellowpages.act.ui._model.Notification
import com.calleto.yellowpages.act.utils.DateUtils

class NoticeAdapter (private val context: Context) : RecyclerView.Adapter<NoticeViewHolder>() {

    private var list: List<Notification> = emptyList()

    private var listener: OnClickCardListener? = null

    interface OnClickCardListener {
        fun onClickCard(model: Notification)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        return NoticeViewHolder(ListNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = list[position].noti_title
        binding.tvContent.text = list[position].noti_content
        // A new DateUtils is built from the adapter's context on every bind to format the row's
        // date.
        binding.tvDate.text = DateUtils(context).getDayNameFull(list[position].noti_date)
        binding.tvTime.text = list[position].noti_time
        // The lambda keeps the position from bind time, and setOnClickCardListener must be called
        // before any tap because listener is dereferenced with !!.
        binding.btnCardView.setOnClickListener {
            listener!!.onClickCard(list[position])
        }
    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this@NoticeAdapter.listener = listener

    }

    fun setItem(list: List<Notification>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
