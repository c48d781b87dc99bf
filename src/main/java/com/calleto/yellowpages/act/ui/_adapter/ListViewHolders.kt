/*
 * Holders that each expose a row binding to their adapter. Seven share the main product card
 * layout, six share the search row layout, and five each wrap a layout of their own. None holds
 * state or logic beyond the binding.
 */
package com.calleto.yellowpages.act.ui._adapter

import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListCategoryBinding
import com.calleto.yellowpages.act.databinding.ListFaqBinding
import com.calleto.yellowpages.act.databinding.ListHistoryCatalogBinding
import com.calleto.yellowpages.act.databinding.ListHistoryRecentBinding
import com.calleto.yellowpages.act.databinding.ListPerferBinding
import com.calleto.yellowpages.act.databinding.ListProductMainBinding
import com.calleto.yellowpages.act.databinding.ListSearchBinding

// The rows of the product, business, favourite, history, FAQ and search lists.

class BusinessCateViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

class FavoriteProductViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

class PopularViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

class ProductCateViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

class RecentBusinessViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

class RecentHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

/** The latest-products row (ProductListAdapter); the notice tab has its own holder in ui.notice._adapter. */
class NoticeViewHolder(val binding: ListProductMainBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one category row.
 */
class CateListViewHolder(val binding: ListCategoryBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one FAQ row.
 */
class FAQViewHolder(val binding: ListFaqBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one catalog entry in the history list.
 */
class HistoryCatalogViewHolder(val binding: ListHistoryCatalogBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one recent entry in the history list.
 */
class HistoryRecentViewHolder(val binding: ListHistoryRecentBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * AskPreferAdapter gives each row its own view type, so a holder of this type stays tied to one
 * row and its checkbox.
 */
class AskPreferViewHolder(val binding: ListPerferBinding) : RecyclerView.ViewHolder(binding.root)

class SearchAllViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)

class SearchBlogViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)

class SearchBusinessViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)

class SearchProductViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)

class SearchPsViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Uses the same search row layout as the five search holders above.
 */
class SearchViewHolder(val binding: ListSearchBinding) : RecyclerView.ViewHolder(binding.root)
