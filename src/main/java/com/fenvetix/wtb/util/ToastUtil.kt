/*
 * Shows every message kind as the same short toast, using the context of the router registered
 * under CLASS_APP.
 */
package com.fenvetix.wtb.util

import android.text.TextUtils
import android.widget.Toast

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil

/**
 * Short toasts on the application context (from the app's router). An empty message shows nothing.
 */
object ToastUtil {

    /**
     * Error, warning and success toasts look alike; only the call site differs.
     */
    @JvmStatic
    fun toastError(message: String?) {
        show(message)
    }

    @JvmStatic
    fun toastWaring(message: String?) {
        show(message)
    }

    @JvmStatic
    fun toastSuccess(message: String?) {
        show(message)
    }

    private fun show(message: String?) {
        if (TextUtils.isEmpty(message)) return
        // Throws ClassCastException when the router registered under CLASS_APP is not an
        // IAppRouter.
        val context = (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).context
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
