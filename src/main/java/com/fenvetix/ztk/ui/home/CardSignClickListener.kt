/*
 * On click, runs the session's identity check and hands the result to CardSignAuthListener, which
 * reads the fragment and sign status bean kept here.
 */
package com.fenvetix.ztk.ui.home

import com.fenvetix.ztk.model.resp.CardSignStatusBean
import com.velrorio.base.callback.ClickCallback as ClickListener
import com.velrorio.base.util.Session

/**
 *
 * describe:点击签约
 */
class CardSignClickListener(val fragment: HomeFragment,val signStatusBean: CardSignStatusBean) : ClickListener {
    override fun onClick() {
        //进行实名验证
        Session.authHelper.checkAuth(CardSignAuthListener(this))
    }
}
