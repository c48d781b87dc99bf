/*
 * Hosts the ask form: it inflates its layout, sets a white status bar through BaseActivity, and
 * adds an AskMoreFragment built with an empty type string into the fmAskMore container.
 */
package com.calleto.yellowpages.act.ui.askmore

import android.os.Bundle
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityAskMoreBinding
import com.calleto.yellowpages.act.ui.main.BaseActivity

class AskMoreActivity : BaseActivity() {

    private lateinit var binding: ActivityAskMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(getColor(R.color.white),true)

        supportFragmentManager.beginTransaction().add(R.id.fmAskMore, AskMoreFragment.newInstance(""),"").commit()
    }
}
