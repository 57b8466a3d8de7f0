/*
 * Router contract that extends IRouter. It has navigation calls that take the current Fragment,
 * plus read-only configuration values the implementing router supplies: credentials, version,
 * channel, API base addresses and a Context.
 */
package com.fenvetix.wtb.router

import android.content.Context

import androidx.fragment.app.Fragment

interface IAppRouter : IRouter {
    fun goToTerminalQuery(fragment: Fragment)

    fun goLogin()

    fun goLogin(message: String)

    fun popToHome(fragment: Fragment)

    /**
     * 跳转商户机具查询
     */
    fun popToMerchantQuery(mFragment: Fragment)

    fun parseUrl(url: String, map: MutableMap<String, String>?): String

    /**
     * Typed as nullable Any, so callers must cast it; getApiClient below returns a non-null Any
     * instead.
     */
    val apiClient: Any?

    /**
     * 获取相应的apiclient，apiclient反应的是不同的服务对应的不同的client
     *
     * param isWebApiClient 是否是web的apiClient
     */
    fun getApiClient(isWebApiClient: Boolean): Any

    val secret: String

    val clientId: String

    val versionName: String

    val channel: String

    val api: String

    val auth2Api: String

    val registerApi: String

    val webApi: String

    val context: Context
}
