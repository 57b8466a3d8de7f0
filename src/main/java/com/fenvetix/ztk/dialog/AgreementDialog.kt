/*
 * Shows a first-launch consent dialog with fixed text and two buttons, and reports the user's
 * choice through a HandleCallBack. The callback must be set with setHandleCallback before a button
 * is tapped; without it, a tap only closes the dialog. Each button dismisses the dialog first and
 * then calls back.
 */
package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.ztk.R

/**
 * Service agreement and privacy policy, shown on first launch. It cannot be dismissed without an
 * answer; the callback receives "ok" (agreed) or "cancel" (refused).
 */
class AgreementDialog : DialogFragment() {
    /**
     * Kept only in this instance, not in the arguments, so a fragment that the system recreates
     * has no callback.
     */
    private var mCallback: HandleCallBack? = null

    fun setHandleCallback(callback: HandleCallBack): AgreementDialog {
        mCallback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the back key and outside touches, so the two buttons are the only way to close
        // the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_content).text =
            "欢迎使用直拓客！在您使用我们的服务前，请仔细阅读《服务协议》和《隐私政策》。" +
                    "我们将按照上述协议收集、使用和保护您的个人信息。" +
                    "您点击“同意”即表示您已阅读并同意上述协议的全部内容；点击“不同意”将退出应用。"
        view.findViewById<TextView>(R.id.btn_agree).setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.onHandle("ok")
        }
        view.findViewById<TextView>(R.id.btn_dis_agree).setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.onHandle("cancel")
        }
    }
}
