/*
 * Dialog offering a sign action and, unless isSingle is true, a logout action. Sign dismisses and
 * then calls mCallback; logout dismisses and routes to login through the app router; the close
 * icon only dismisses. onViewCreated reads isSingle and the night-mode flag once, when the view is
 * built.
 */
package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ztk.R

import com.velrorio.base.callback.ClickCallback as SignCallback

import com.velrorio.base.util.ActivityTracker

class SignDialog: DialogFragment {
    var isSingle = false
    var mCallback: SignCallback? = null
    /**
     * When the system recreates this fragment it uses the no-argument constructor, so isSingle
     * falls back to false and logout reappears.
     */
    constructor()
    constructor(isSingle: Boolean) {
        this.isSingle = isSingle
    }

    fun cancelAble(cancelAble: Boolean): SignDialog {
        // Sets whether back or an outside touch dismisses the dialog; returns this for chaining.
        isCancelable = cancelAble
        return this
    }

    fun setCallBack(callback: SignCallback): SignDialog {
        mCallback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sign, null)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        if (ActivityTracker.isNightMode()) {
            // In night mode the iv_bg view loses its background drawable.
            view.findViewById<View>(R.id.iv_bg).background = null
        }

        view.findViewById<TextView>(R.id.btn_sign).setOnClickListener {
            dismiss()
            if (mCallback != null) {
                mCallback!!.onClick()
            }
        }

        if (isSingle) {
            // Single mode hides logout and never attaches its listener.
            view.findViewById<TextView>(R.id.btn_logout).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.btn_logout).setOnClickListener {
                dismiss()
                val iAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                iAppRouter.goLogin()
            }
        }
    }
}
