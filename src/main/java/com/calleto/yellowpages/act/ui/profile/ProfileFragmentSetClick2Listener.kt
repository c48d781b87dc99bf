/*
 * Confirm callback for ProfileFragment's recent-history sign-in prompt; confirming while the
 * fragment has no context does nothing.
 */
package com.calleto.yellowpages.act.ui.profile

import com.calleto.yellowpages.act.ui.login.LoginActivity
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener

// Callback ฟังก์ชัน onSuccess เปิดหน้า Login และปิดหน้าปัจจุบัน
class ProfileFragmentSetClick2Listener(private val fragment: ProfileFragment) : OnCallBlackListener {
    override fun onSuccess() {
        fragment.context?.let { fragment.baseAct.openActivityFinish(it, LoginActivity::class.java) }
    }
}
