/*
 * Shows each Menu as a navigation row with a Glide-loaded icon, a name, an optional switch and an
 * optional badge. setItem replaces the list and redraws, and a row click hands its Menu to the
 * listener set through setOnClickCardListener.
 */
package com.calleto.yellowpages.act.ui._adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ListMenuNavBarBinding
import com.calleto.yellowpages.act.ui._model.Menu
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * The context must be a BaseActivity, because the bind casts it and throws otherwise.
 */
class MenuNavBarAdapter(
    private val context: Context
) : RecyclerView.Adapter<MenuNavBarViewHolder>() {

    /**
     * Stays null until setOnClickCardListener is called.
     */
    private var listener: OnClickCardListener? = null

    private var list: List<Menu>
    init {
        // The list starts empty, so no rows show until setItem is called.
        list = listOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuNavBarViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListMenuNavBarBinding.inflate(layoutInflater, parent, false)
        return MenuNavBarViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MenuNavBarViewHolder, position: Int) = holder.binding.run {

        val model = list[position]

        (context as BaseActivity).setPicGlide(context, model.menu_img_icon, ivMenuIcon)
        tvMenuName.text = model.menu_name

        // Both branches set the visibility because RecyclerView reuses holders, and a reused row
        // would otherwise keep the previous row's switch state.
        if (model.menu_switch_show) {
            (context as BaseActivity).setViewVisible(switchMenu, true)
        } else {
            (context as BaseActivity).setViewVisible(switchMenu, false)
        }

        // The badge text is only set when the badge is shown, so a hidden badge may still hold an
        // older count.
        if (model.menu_badge_show) {
            (context as BaseActivity).setViewVisible(btnMenuBadge, true)
            // For example, a count of 3 gives the notice_new text followed by " 3".
            tvMenuBadge.text = "${context.getString(R.string.notice_new)} ${model.menu_badge_num}"
        } else {
            (context as BaseActivity).setViewVisible(btnMenuBadge, false)
        }

        // The model is captured at bind time. A click throws if setOnClickCardListener was never
        // called.
        btnCardView.setOnClickListener { listener!!.onClickMenuNavBar(model) }

    }

    /**
     * The list reference is stored as given and every row is redrawn.
     */
    fun setItem(list: List<Menu>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    interface OnClickCardListener {
        fun onClickMenuNavBar(model: Menu)
    }

    fun setOnClickCardListener(listener: OnClickCardListener){
        this.listener = listener
    }

}
