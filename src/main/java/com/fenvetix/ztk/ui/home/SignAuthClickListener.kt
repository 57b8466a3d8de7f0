/*
 * On click, opens the web page for result with the sign URL read from the fragment's
 * mSignStatusBean at click time, a fixed title and sign set to true.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.velrorio.base.callback.ClickCallback
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

class SignAuthClickListener(private val outer: SignAuthCheckListener) : ClickCallback {
    override fun onClick() {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", outer.fragment.mSignStatusBean!!.signUrl)
        bundle.putString("key_web_title", "签约")
        bundle.putBoolean("sign", true)
        WebFragment.startForResult(outer.fragment.parentFragment as SupportFragment, bundle)
    }
}
