/*
 * Used as a MaterialDialog button action: it ignores the dialog and asks the app router found
 * under CLASS_APP, cast to IAppRouter, to open login.
 */
package com.fenvetix.ztk.ui.home

import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil

/**
 *
 * describe: 首页数据获取失败后，点击弹窗按钮跳转登录页
 */
class OnIndexFailedHandler : (MaterialDialog) -> Unit{
    override fun invoke(p1: MaterialDialog) {
        //跳转登录页面
        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
    }

}
