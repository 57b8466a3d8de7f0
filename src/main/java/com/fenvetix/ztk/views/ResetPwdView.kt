/*
 * Declares one parameterless callback signalling that the password update succeeded.
 */
package com.fenvetix.ztk.views

interface ResetPwdView {

    //重置密码
    fun onUpdatePasswordSucc()
}
