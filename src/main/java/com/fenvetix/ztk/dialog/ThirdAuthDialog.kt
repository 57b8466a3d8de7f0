/*
 * Shows a third-party authorisation prompt that names a partner, and runs a caller-supplied action
 * when the user confirms. setCallBackWithBean, and optionally cancelAble, are meant to be called
 * before the dialog is shown, since both return the dialog for chaining and onViewCreated reads
 * the title, bean and callback they store. Without a bean, the dialog sets the heading and then
 * closes itself. Otherwise the partner name and number fill the text views, and the sign button
 * runs the callback.
 */
package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.ThirdAuthBean
import com.velrorio.base.callback.ClickCallback
import com.velrorio.base.util.ActivityTracker

/**
 * 第三方授权弹窗
 */
class ThirdAuthDialog(var isSingle: Boolean) : DialogFragment() {


    var mCallback: ClickCallback? = null
    var mThirdAuthBean: ThirdAuthBean? = null
    var mTitle: String = ""


    /**
     * This is the no-argument constructor the fragment framework needs when it recreates the
     * dialog, and it leaves isSingle false.
     */
    constructor() : this(false)

    fun cancelAble(cancelable:Boolean): ThirdAuthDialog {
        isCancelable =cancelable
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_auth_third, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).apply {
            //关闭弹窗
            setOnClickListener {
                dismiss()
            }
        }
        if (ActivityTracker.shouldHideBackground()) {
            view.findViewById<View>(R.id.iv_bg).background = null
        }
        view.findViewById<TextView>(R.id.tv_title).apply {
            // With the default empty mTitle, the heading shows only the fixed suffix.
            text = "${mTitle}信息授权"
        }
        // A dialog that the system recreates has lost its bean and callback, so it closes.
        if (mThirdAuthBean == null) return dismissAllowingStateLoss()
        view.findViewById<TextView>(R.id.tv_name).apply {
            text = "合作方名称:${mThirdAuthBean!!.agentName}"
        }
        view.findViewById<TextView>(R.id.tv_no).apply {
            text = "合作方编号:${mThirdAuthBean!!.agentNo}"
        }
        view.findViewById<TextView>(R.id.btn_sign).apply {
            setOnClickListener {
                // The dialog closes before the callback runs; with no callback, the button only
                // closes the dialog.
                dismiss()
                if (mCallback != null)
                    mCallback!!.onClick()
            }
        }
    }

    fun setCallBackWithBean(callback: ClickCallback, thirdAuthBean: ThirdAuthBean, menuName: String): ThirdAuthDialog {
        mCallback = callback
        mThirdAuthBean = thirdAuthBean
        mTitle = menuName
        return this
    }
}
