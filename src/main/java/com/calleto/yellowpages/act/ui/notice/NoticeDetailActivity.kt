/*
 * Shows one notification in full. onCreate inflates the view binding, sets a white status bar,
 * wires the header back button and then reads the launching intent's extras. getBundle expects a
 * serializable Notification under "listData" and a header title under "isTitleText", which
 * NoticeFragment.onClickCard puts there. The date goes through DateUtils.getDayNameFull, while the
 * time is shown exactly as stored.
 */
package com.calleto.yellowpages.act.ui.notice

import android.os.Bundle
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityNoticeDetailBinding
import com.calleto.yellowpages.act.ui._model.Notification
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.DateUtils

class NoticeDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityNoticeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setClick and getBundle, because both reach views
        // through it.
        binding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)
        setClick()
        getBundle()
    }

    private fun setClick() {
        binding.blockTitle.btnHeadBack.setOnClickListener { onBackPressed() }
    }

    private fun getBundle() {
        getBundleFromIntent(this)?.apply {
            val data = getSerializable("listData") as Notification
            binding.blockTitle.tvHeadTitle.text = getString("isTitleText")
            binding.tvTitle.text = data.noti_title
            binding.tvContent.text = data.noti_content
            binding.tvDate.text = DateUtils(this@NoticeDetailActivity).getDayNameFull(data.noti_date)
            binding.tvTime.text = data.noti_time
        }
    }
}
