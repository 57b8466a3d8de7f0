/*
 * Confirmation dialog configured through chained setters that store the title, tips, button
 * labels, cancelability and a callback in fields before it is shown. onCreate applies the
 * bottom-sheet theme and onCreateView inflates the layout. onViewCreated then reads those fields
 * once, so setter calls made after the view exists do not update the screen. Agree and disagree
 * both dismiss first and then report "ok" or "cancel" to the callback, while the close icon only
 * dismisses.
 */
package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.ztk.R

class ConfirmDialog : DialogFragment() {
    var mTitle = ""
    /**
     * Nullable and unset by default; TextUtils.isEmpty treats null as empty, so the tips view
     * stays as inflated unless setTips was called with text.
     */
    private var mTips : String? = null
    var mOk = ""
    var mCancel = ""
    var mCallback: HandleCallBack? = null

    fun cancelAble(cancelAble: Boolean): ConfirmDialog {
        // Controls whether a back press or an outside touch can dismiss the dialog; returns this
        // so calls chain.
        this.isCancelable = cancelAble
        return this
    }

    fun setCallBack(callback: HandleCallBack): ConfirmDialog {
        mCallback = callback
        return this
    }

    fun setTitle(title: String): ConfirmDialog {
        mTitle = title
        return this
    }

    fun setTips(tips: String): ConfirmDialog {
        mTips = tips
        return this
    }

    fun setCancel(cancel: String): ConfirmDialog {
        mCancel = cancel
        return this
    }
    fun setOk(ok: String): ConfirmDialog {
        mOk = ok
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirm, null)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            // Closes without calling mCallback, so the caller receives neither "ok" nor "cancel".
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.btn_agree).setOnClickListener {
            // dismissAllowingStateLoss avoids the exception dismiss throws once the host state is
            // saved; the callback runs after dismissal has started.
            dismissAllowingStateLoss()
            mCallback?.onHandle("ok")
        }

        view.findViewById<TextView>(R.id.btn_dis_agree).setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.onHandle("cancel")
        }
        if (!TextUtils.isEmpty(mTitle)) {
            view.findViewById<TextView>(R.id.tv_title).also {
                it.visibility = View.VISIBLE
                it.text = mTitle
            }
        }
        if (!TextUtils.isEmpty(mOk)) {
            view.findViewById<TextView>(R.id.btn_agree).also {
                it.visibility = View.VISIBLE
                it.text = mOk
            }
        }
        if (!TextUtils.isEmpty(mCancel)) {
            view.findViewById<TextView>(R.id.btn_dis_agree).also {
                it.visibility = View.VISIBLE
                it.text = mCancel
            }
        }

        if (!TextUtils.isEmpty(mTips)) {
            view.findViewById<TextView>(R.id.tv_tips).also {
                it.visibility = View.VISIBLE
                it.text = mTips
            }
        }


    }
}
