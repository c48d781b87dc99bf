/*
 * Holder that exposes one map products row binding to its adapter.
 */
package com.calleto.yellowpages.act.ui._adapter

import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListMapProductsBinding

class MapsProductViewHolder(val binding: ListMapProductsBinding) : RecyclerView.ViewHolder(binding.root)
