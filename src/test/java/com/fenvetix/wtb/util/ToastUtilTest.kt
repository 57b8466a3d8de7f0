/*
 * Checks the three ToastUtil kinds through Robolectric's ShadowToast. A stub router registered
 * under CLASS_APP supplies the application context, and the router table is cleared after each
 * test so that the stub does not leak into other tests.
 */
package com.fenvetix.wtb.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {

    /** Only context is read by ToastUtil. */
    private class ContextRouter(override val context: Context) : IAppRouter {
        /**
         * Every other member returns zero, empty text, a fresh Any or does nothing.
         */
        override fun getNavGraph() = 0
        override fun goToTerminalQuery(fragment: Fragment) {}
        override fun goLogin() {}
        override fun goLogin(message: String) {}
        override fun popToHome(fragment: Fragment) {}
        override fun popToMerchantQuery(mFragment: Fragment) {}
        override fun parseUrl(url: String, map: MutableMap<String, String>?) = url
        override val apiClient: Any? = null
        override fun getApiClient(isWebApiClient: Boolean): Any = Any()
        override val secret = ""
        override val clientId = ""
        override val versionName = ""
        override val channel = ""
        override val api = ""
        override val auth2Api = ""
        override val registerApi = ""
        override val webApi = ""
    }

    @After
    fun clearRouters() {
        RouterUtil.clear()
    }

    @Test
    fun messagesAreToastedAndEmptyOnesAreNot() {
        // Registered before any toast is shown, because ToastUtil gets its context from this
        // router.
        RouterUtil.routers[RouterPaths.CLASS_APP] = ContextRouter(RuntimeEnvironment.getApplication())
        ToastUtil.toastError("登录状态失效,请重新登录")
        assertEquals("登录状态失效,请重新登录", ShadowToast.getTextOfLatestToast())
        ToastUtil.toastWaring("请输入正确的地址")
        ToastUtil.toastSuccess("已复制到剪切板")
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        ToastUtil.toastError(null)
        ToastUtil.toastWaring("")
        // The count is 3: the error, warning and success calls each toast once, while the null and
        // empty messages add nothing.
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
