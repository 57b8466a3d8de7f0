/*
 * A callback with one method, onClick(), that takes and returns nothing.
 */
package com.velrorio.base.callback

interface ClickCallback {
    fun onClick()
}
