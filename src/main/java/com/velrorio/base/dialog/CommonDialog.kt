/*
 * Fluent wrapper over one MaterialDialog built from the given context. Each setter forwards to
 * that dialog and returns the same CommonDialog so calls can be chained, and show and dismiss act
 * on that dialog.
 */
package com.velrorio.base.dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A title, a message and up to two buttons; a button closes the dialog and then runs its click.
 */
class CommonDialog(context: Context) {

    private val dialog = MaterialDialog(context)

    fun setTitle(res: Int?, text: String?): CommonDialog {
        dialog.title(res, text)
        return this
    }

    fun setMessage(res: Int?, text: CharSequence?): CommonDialog {
        dialog.message(res, text)
        return this
    }

    fun setNegativeButton(res: Int?, text: CharSequence?, click: ((CommonDialog) -> Unit)? = null): CommonDialog {
        // The lambda passes this wrapper, not the MaterialDialog, so the click code can call
        // dismiss or other setters on it; a null click adds nothing.
        dialog.negativeButton(res, text) { click?.invoke(this) }
        return this
    }

    fun setPositiveButton(res: Int?, text: CharSequence?, click: ((CommonDialog) -> Unit)? = null): CommonDialog {
        dialog.positiveButton(res, text) { click?.invoke(this) }
        return this
    }

    fun setCornerRadius(literalDp: Float?, res: Int?): CommonDialog {
        dialog.cornerRadius(literalDp, res)
        return this
    }

    fun cancelable(cancelable: Boolean): CommonDialog {
        dialog.cancelable(cancelable)
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
