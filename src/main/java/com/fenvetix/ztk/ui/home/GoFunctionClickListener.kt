/*
 * When the auth dialog's callback fires, calls HomeFragment.authThird with the function bean held
 * by GoFunctionCallback.
 */
package com.fenvetix.ztk.ui.home

import com.velrorio.base.callback.ClickCallback as ClickListener

/**
 *
 * describe:点击第三方授权弹窗
 */
class GoFunctionClickListener(private val callback: GoFunctionCallback): ClickListener {
    override fun onClick() {
        callback.fragment.authThird(callback.functionBean)
    }

}
