/*
 * Callback passing a dialog's time values back as a mutable string list.
 */
package com.fenvetix.ztk.util.listener

interface TimeDialogCallback {
    fun onDialogCallback(times : MutableList<String>)
}
