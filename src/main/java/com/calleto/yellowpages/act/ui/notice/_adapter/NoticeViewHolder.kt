/*
 * Holds one notice row's ListNoticeBinding; the binding's root view becomes the RecyclerView item
 * view.
 */
package com.calleto.yellowpages.act.ui.notice._adapter

import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListNoticeBinding

class NoticeViewHolder(val binding: ListNoticeBinding) : RecyclerView.ViewHolder(binding.root)
