package com.velrorio.base.util

import com.fenvetix.lib.util.CacheUtil
import com.velrorio.base.model.UserInfo

/**
 * The logged-in user's session. Every accessor below, whatever its name, ends in the one
 * UserInfo instance of the process.
 */
class Session {

    /** Holder reached through `Session.holder` and `Session.InstanceHolder`. */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): UserInfo = user

        fun current(): UserInfo = user

        fun get(): UserInfo = user

        val session: UserInfo
            get() = user

        val userInfo: UserInfo
            get() = user
    }

    /** Holder reached through `Session.sessionHolder` and `Session.SessionHolder`. */
    object SessionHolder {
        @JvmStatic
        fun getInstance(): UserInfo = user

        fun currentUser(): UserInfo = user

        val user: UserInfo
            get() = Companion.user

        val userInfo: UserInfo
            get() = Companion.user
    }

    companion object {
        private val user = UserInfo()

        /** Whether the upgrade check already ran in this process. */
        var isUpgradeChecked: Boolean = false

        /** Whether the home guide was already shown in this process. */
        var isGuideShown: Boolean = false

        /** "TRUE" when the start-up fund menu is switched on. */
        var fundSwitch: String? = null

        /** The version audit status last reported by the server. */
        var auditStatus: String? = null
            private set

        @get:JvmName("userInfoValue")
        val userInfo: UserInfo
            get() = user

        @get:JvmName("instanceValue")
        val instance: UserInfo
            get() = user

        val session: UserInfo
            get() = user

        val config: UserInfo
            get() = user

        val authHelper: UserInfo
            get() = user

        @get:JvmName("holderValue")
        val holder: InstanceHolder
            get() = InstanceHolder

        val sessionHolder: SessionHolder
            get() = SessionHolder

        fun getUserInfo(): UserInfo = user

        fun currentUser(): UserInfo = user

        fun current(): UserInfo = user

        fun getCurrent(): UserInfo = user

        fun getInstance(): UserInfo = user

        fun getUser(): UserInfo = user

        fun getHolder(): InstanceHolder = InstanceHolder

        /**
         * Stores the access token in the session and in the cache that the next start reads, so
         * an empty token also ends the automatic login.
         */
        fun setToken(token: String) {
            user.accessToken = token
            CacheUtil.getInstance().setProperty("accessToken", token)
        }

        fun saveAuditStatus(status: String) {
            auditStatus = status
        }
    }
}
