/*
 * DialogFragment that shows the spinner layout with no title on a transparent window, and a touch
 * outside does not close it. show(manager) refuses a missing, state-saved or destroyed manager and
 * records in shown whether it went ahead. dismiss then acts only once for each successful show.
 */
package com.velrorio.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velrorio.base.R

/**
 * The "loading" spinner shown while a request runs. dismiss() may be called whether or not the
 * dialog could be shown, and more than once.
 */
class LoadingDialog : DialogFragment() {

    private var shown = false

    fun show(manager: FragmentManager?) {
        // Committing a fragment after its manager has saved state throws, so the dialog is simply
        // not shown.
        if (manager == null || manager.isStateSaved || manager.isDestroyed) return
        shown = true
        show(manager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.base_dialog_loading, container, false)
    }

    override fun dismiss() {
        if (!shown) return
        shown = false
        // State loss is allowed, so a dismiss that arrives after the host saved its state does not
        // throw.
        super.dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "LoadingDialog"
    }
}
