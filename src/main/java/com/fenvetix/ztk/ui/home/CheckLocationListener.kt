/*
 * Confirming the location prompt requests the location permission group through XXPermissions, and
 * CheckLocationPermissionCallback handles the result; cancelling does nothing.
 */
package com.fenvetix.ztk.ui.home

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.Permission
import com.velrorio.base.callback.ConfirmCallback as OkCancelListener

/**
 *
 * describe: 定位权限提示的监听器，确认后申请权限
 */
class CheckLocationListener(val fragment: HomeFragment) : OkCancelListener {
    override fun onOk() {
        XXPermissions.with(fragment.activity).permission(Permission.Group.LOCATION)
            .request(CheckLocationPermissionCallback(this))
    }

    override fun onCancel() {
    }
}
