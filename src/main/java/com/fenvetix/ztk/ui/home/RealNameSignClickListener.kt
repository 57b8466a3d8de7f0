/*
 * On click, opens the web page for result from the home fragment's parent, passing the sign URL of
 * the enclosing listener's bean, a fixed title and sign set to true.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.velrorio.base.callback.ClickCallback
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

class RealNameSignClickListener(private val outer: RealNameSignListener) : ClickCallback {

    override fun onClick() {
        val bundle = Bundle()
        // The bean is non-null here because RealNameSignListener shows the dialog only when it has
        // one.
        bundle.putString("keyWebUrl", outer.signStatusBean!!.signUrl)
        bundle.putString("key_web_title", "签约")
        bundle.putBoolean("sign", true)
        WebFragment.startForResult(outer.fragment.parentFragment as SupportFragment, bundle)
    }
}
