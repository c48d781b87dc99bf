/*
 * Holders that each expose one row binding to their adapter for the home sliders and banner zones.
 * Four of them share the product slide layout but stay separate types.
 */
package com.calleto.yellowpages.act.ui._adapter

import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.databinding.ListBannerAdvertisingBinding
import com.calleto.yellowpages.act.databinding.ListBannerSectionBinding
import com.calleto.yellowpages.act.databinding.ListProductSlideBinding

// The rows of the home sliders and banner zones.
class GalleryViewHolder(val binding: ListProductSlideBinding) : RecyclerView.ViewHolder(binding.root)

class GalleryPopularViewHolder(val binding: ListProductSlideBinding) : RecyclerView.ViewHolder(binding.root)

class GalleryRecentViewHolder(val binding: ListProductSlideBinding) : RecyclerView.ViewHolder(binding.root)

class GalleryRecentBusinessHolder(val binding: ListProductSlideBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one advertising banner row.
 */
class GalleryAdvertisingViewHolder(val binding: ListBannerAdvertisingBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Wraps one section banner row.
 */
class GallerySectionViewHolder(val binding: ListBannerSectionBinding) : RecyclerView.ViewHolder(binding.root)
