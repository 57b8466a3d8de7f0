/*
 * Reports whether the auth token is valid by asking TokenRefreshHelper.
 */
package com.velrorio.base.util

import app.auth.TokenRefreshHelper

object AppState {
    fun isTokenValid(): Boolean = TokenRefreshHelper.isTokenValid()
}
