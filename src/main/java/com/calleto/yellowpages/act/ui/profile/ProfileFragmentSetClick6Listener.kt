package com.calleto.yellowpages.act.ui.profile

import com.calleto.yellowpages.act.utils.listener.OnCallbackClassListener

// Callback ฟังก์ชัน onSuccess และ onError
// เมื่อสำเร็จ เรียก session API อีกครั้ง
class ProfileFragmentSetClick6Listener(private val fragment: ProfileFragment) : OnCallbackClassListener {
    override fun onSuccess() {
        // On success the fragment requests the session again.
        fragment.getSessionAPI()
    }
    override fun onError() {

    }
}
