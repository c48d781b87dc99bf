/*
 * Holder that exposes one navigation menu row binding to its adapter.
 */
package com.calleto.yellowpages.act.ui._adapter

import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListMenuNavBarBinding

class MenuNavBarViewHolder(val binding: ListMenuNavBarBinding) : RecyclerView.ViewHolder(binding.root)
