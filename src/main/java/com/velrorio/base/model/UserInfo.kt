/*
 * Keeps the logged-in user's session state in mutable fields: OAuth tokens, an absolute expiry
 * time, profile strings and push-registration flags. save stores the tokens and expiry in
 * CacheUtil and in the fields of Session.userInfo, and clear blanks the fields and moves the phone
 * number into remberPhone. addTags and addAlias register push tags and an alias once per login.
 * delAlias removes them and resets the flags so they can run again. checkAuth maps USER_IS_AUTH to
 * a callback status or a dialog shown over BaseUtil.topAct.
 */
package com.velrorio.base.model

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.auth2.OAuthResponse
import com.velrorio.base.R
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.util.BaseUtil
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.message.PushAgent
import org.json.JSONObject

class UserInfo {
    var IS_OPEN_LOG: Boolean = false

    /**
     * Set to true by addAlias and addTags so each registers only once; delAlias resets them, clear
     * does not.
     */
    var INIT_ALIAS: Boolean = false
    var INIT_TAG: Boolean = false
    /**
     * addTags and addAlias do nothing until this is true; nothing in this class sets it.
     */
    var U_PUSH_REGISTER: Boolean = false
    var LOGIN_KEY = ""

    var hasSendColdStartInfo: Boolean = false
    var coldStartWithToken: Boolean = false
    var isLoginStatus = false
    var pushStatus: Boolean = true
    var deviceToken = ""
    var appType = "直拓客"//应用类型
    var refreshToken: String? = null
    var accessToken: String? = null
    var telePhone: String = ""//手机号
    /**
     * clear copies telePhone here before blanking it, so the number outlives a logout.
     */
    var remberPhone: String = ""//记住手机号


    var todayAmount: Double? = 0.00// 总金额
    // 上次token刷新时间
    @get:JvmName("lastRefreshTime") @set:JvmName("lastRefreshTime")
    var LAST_REFRESH_TIME: Long = 0
    /**
     * An absolute time in epoch milliseconds, not a duration: save turns an expires_in of 7200
     * seconds into 7,200,000 ms plus the current time; clear sets it to 0.
     */
    var expiresIn: Long = 0
    var realName: String? = null

    /**
     * The JvmName keeps the property's JVM getter from clashing with the explicit
     * getUserInfoModel() below.
     */
    @get:JvmName("userInfoModel")
    var userInfoModel: UserInfoBean? = null


    var AGENCY_NO = "";
    var PARENT_AGENT_NO = "";
    var LEVEL = "";
    var INVOICE = "";

    var USER_NAME = "";
    var USER_LOGIN_NAME = "";
    //身份证号
    var USER_ID_NUM = "";
    var goLogin = false
    //银行卡号
    var USER_BANK_NUM = "";
    //银行卡名
    var USER_BANK_NAME = "";
    //是否授权 SUCCESS  allow   REJECT  refused
    var USER_IS_AUTH = "";
    var USER_AUTH_TIMES = 0;//授权次数
    //结算状态
    var USER_SETTLE_STATUS = "";
    /* 代理商配飾H5 webview URL */
    var AGENT_URL = "";
    var PRODUCT_TYPE = "";
    var BA_LANCE = "";
    var NA_ME = "";
    /* 是否需要補登 */
    var NEED_RETRPACTIVE = "";
    var RENZHENG_ZHID = ""
    var RENZHENG_ZONGCODE = ""
    /* 用戶類別 */
    var USER_TYPE = ""
    /* 是否消息推送 */
    var IS_PUSH = ""
    /*   用户刷新的REFRESH_TOKEN    */
    var REFRESH_TOKEN = ""

    //客服热线
    var HOT_LINE = ""
    var IT_SIZE = ""


    var TOTAL_ELEMENTS  = ""
    // 定位经纬度
    var LOCATION_LATITUDE  = ""
    var LOCATION_LONGITUDE  = ""
    var LOCATION_CITY  = ""

    var ROLE   = ""
    var AGENT_NO  = ""
    var JY_AGENT_NO  = ""
    var DEAL_STATUS  = ""
    var CLOSE_STATUS  = ""
    var CARD_TYPE   = ""
    var MIX_AMOUNT  = ""
    var MAX_AMOUNT  = ""
    var JY_TIME  = ""
    var SY_TYPE  = ""
    var JY_TYPE   = ""

    // 营销活动
    var HB_TYPE   = ""
    var HB_ACTIVITYFLAG  = ""
    var HD_TYPE  = ""
    var HD_ACTIVITYFLAG   = ""
    var FL_TYPE  = ""
    var FL_ACTIVITYFLAG  = ""



    /**
     * Both !! on BaseUtil.topAct throw if no activity is on top. Cancel reports AUTH_CANCEL and
     * confirm reports AUTH_NO. Because the dialog is not cancelable, only one of the two buttons
     * closes it.
     */
    private fun showAuth(authCheckCallback: AuthCheckCallback) {
        MaterialDialog(BaseUtil.topAct!!).show {
            title(text = "提示")
            message(text = "该功能需要先认证,是否前去认证？")
            negativeButton(text = TextColorUtils.styled("取消", BaseUtil.topAct!!.resources.getColor(R.color.gray_9))) {
                authCheckCallback.onAuthCheckCallback(AuthCheckCallback.AuthStatus.AUTH_CANCEL)
            }
            positiveButton(text = TextColorUtils.styled("确认", BaseUtil.topAct!!.resources.getColor(R.color.blue_3A75F3))) {
                authCheckCallback.onAuthCheckCallback(AuthCheckCallback.AuthStatus.AUTH_NO)
            }
            cornerRadius(literalDp = DensityUtil.dp(2).toFloat())
            cancelable(false)
        }
    }

    /**
     * Only informs the user: neither button has a handler, so no callback fires from this dialog.
     */
    private fun showAuthing() {
        MaterialDialog(BaseUtil.topAct!!).show {
            title(text = "提示")
            message(text = "实名认证正在审核中,请通过审核后操作")
            negativeButton(text = TextColorUtils.styled("取消", BaseUtil.topAct!!.resources.getColor(R.color.gray_9)))
            positiveButton(text = TextColorUtils.styled("确认", BaseUtil.topAct!!.resources.getColor(R.color.blue_3A75F3)))
            cornerRadius(literalDp = DensityUtil.dp(2).toFloat())
            cancelable(false)
        }
    }

    fun addTags() {
        // Runs on every call, even when the tag step below is skipped.
        CrashReport.setUserId(Session.userInfo.userInfoModel?.agentNo);
        if (!INIT_TAG && U_PUSH_REGISTER) {
            INIT_TAG = true;

            // Both ids present gives one call with both tags; otherwise whichever is non-empty is
            // added. If both are empty, no tag is sent, yet INIT_TAG stays true.
            if (!TextUtils.isEmpty(PARENT_AGENT_NO) && !TextUtils.isEmpty(AGENCY_NO)) {
                PushAgent.getInstance(BaseUtil.topAct).tagManager.addTags({ _, _ -> }, AGENCY_NO, PARENT_AGENT_NO)
            } else if (!TextUtils.isEmpty(AGENCY_NO)) {
                PushAgent.getInstance(BaseUtil.topAct).tagManager.addTags({ _, _ -> }, AGENCY_NO)
            } else if (!TextUtils.isEmpty(PARENT_AGENT_NO)) {
                PushAgent.getInstance(BaseUtil.topAct).tagManager.addTags({ _, _ -> }, PARENT_AGENT_NO)
            }
        }
    }

    fun addAlias() {
        if (!INIT_ALIAS && U_PUSH_REGISTER) {
            INIT_ALIAS = true;

            // The alias is registered under the type string "AGENT_NO"; delAlias deletes with the
            // same value and type pair.
            PushAgent.getInstance(BaseUtil.topAct).addAlias(AGENT_NO, "AGENT_NO") { _, _ -> }
        }
    }

    /**
     * Reads AGENT_NO, AGENCY_NO and PARENT_AGENT_NO as they are now, so it must run before clear
     * blanks them. Unlike the add methods, it ignores U_PUSH_REGISTER.
     */
    fun delAlias() {
        // Resetting the flags lets addTags and addAlias register again after the next login.
        INIT_TAG = false;
        INIT_ALIAS = false;

        PushAgent.getInstance(BaseUtil.topAct).deleteAlias(AGENT_NO, "AGENT_NO") { _, _ -> }

        if (!TextUtils.isEmpty(PARENT_AGENT_NO) && !TextUtils.isEmpty(AGENCY_NO)) {
            PushAgent.getInstance(BaseUtil.topAct).tagManager.deleteTags({ _, _ -> }, AGENCY_NO, PARENT_AGENT_NO)
        } else if (!TextUtils.isEmpty(AGENCY_NO)) {
            PushAgent.getInstance(BaseUtil.topAct).tagManager.deleteTags({ _, _ -> }, AGENCY_NO)
        } else if (!TextUtils.isEmpty(PARENT_AGENT_NO)) {
            PushAgent.getInstance(BaseUtil.topAct).tagManager.deleteTags({ _, _ -> }, PARENT_AGENT_NO)
        }
    }

    /**
     * Leaves the push flags, deviceToken, pushStatus and LAST_REFRESH_TIME as they are. It also
     * does not remove the CacheUtil entries written by save.
     */
    fun clear() {
        Session.setToken("")
        hasSendColdStartInfo = false
        coldStartWithToken = false
        isLoginStatus = false
        // Must come before the next line, which blanks telePhone.
        remberPhone = telePhone
        telePhone = ""
        accessToken = null
        refreshToken = null
        realName = ""
        todayAmount = 0.00// 总金额

        expiresIn = 0
        userInfoModel = null

        AGENCY_NO = "";
        PARENT_AGENT_NO = "";

        LEVEL = "";
        INVOICE = "";

        LOGIN_KEY = "";
        USER_NAME = "";
        USER_LOGIN_NAME = "";
        //身份证号
        USER_ID_NUM = "";
        //银行卡号
        USER_BANK_NUM = "";
        //银行卡名
        USER_BANK_NAME = "";
        //是否授权 SUCCESS  allow   REJECT  refused
        USER_IS_AUTH = "";
        USER_AUTH_TIMES = 0;//授权次数
        //结算状态
        USER_SETTLE_STATUS = "";
        /* 代理商配飾H5 webview URL */
        AGENT_URL = "";
        PRODUCT_TYPE = "";
        BA_LANCE = "";
        NA_ME = "";
        /* 是否需要補登 */
        NEED_RETRPACTIVE = "";
        RENZHENG_ZHID = ""
        RENZHENG_ZONGCODE = ""
        /* 用戶類別 */
        USER_TYPE = ""
        /* 是否消息推送 */
        IS_PUSH = ""
        /*   用户刷新的REFRESH_TOKEN    */
        REFRESH_TOKEN = ""

        //客服热线
        HOT_LINE = ""
        IT_SIZE = ""


         TOTAL_ELEMENTS  = ""
        // 定位经纬度
         LOCATION_LATITUDE  = ""
         LOCATION_LONGITUDE  = ""
         LOCATION_CITY  = ""

         ROLE   = ""
         AGENT_NO  = ""
         JY_AGENT_NO  = ""
         DEAL_STATUS  = ""
         CLOSE_STATUS  = ""
         CARD_TYPE   = ""
         MIX_AMOUNT  = ""
         MAX_AMOUNT  = ""
         JY_TIME  = ""
         SY_TYPE  = ""
         JY_TYPE   = ""

        // 营销活动
         HB_TYPE   = ""
         HB_ACTIVITYFLAG  = ""
         HD_TYPE  = ""
         HD_ACTIVITYFLAG   = ""
         FL_TYPE  = ""
         FL_ACTIVITYFLAG  = ""
    }

    /**
     * Any value other than the four cases, including the empty string left by clear, matches
     * nothing, so the callback is never invoked.
     */
    fun checkAuth(authCheckCallback: AuthCheckCallback) {
        when (USER_IS_AUTH) {
            "REJECT" -> {
                showAuth(authCheckCallback)
            }
            "SUCCESS" -> {
                authCheckCallback.onAuthCheckCallback(AuthCheckCallback.AuthStatus.AUTHED)
            }
            "INIT" -> {
                showAuth(authCheckCallback)
            }
            "WAIT_AUDIT" -> {
                // The callback gets AUTH_CANCEL at once, before the dialog is shown, and the
                // dialog itself reports nothing.
                authCheckCallback.onAuthCheckCallback(AuthCheckCallback.AuthStatus.AUTH_CANCEL)
                showAuthing()
            }
        }
    }

    fun save(response: OAuthResponse) {
        val access = response.accessToken
        val refresh = response.refreshToken
        // Parses the raw response body; getLong throws JSONException if expires_in is missing or
        // not a number.
        val json = JSONObject(response.body)
        // Writes to Session.userInfo, not this, so it only updates this object when this is the
        // session's instance.
        Session.userInfo.expiresIn = json.getLong("expires_in") * 1000 + System.currentTimeMillis()
        CacheUtil.getInstance().setProperty("expireTime", Session.userInfo.expiresIn)

        // The cache holds the tokens beyond this object's lifetime; the fields below hold the
        // in-memory copy.
        CacheUtil.getInstance().setProperty("accessToken", access)
        CacheUtil.getInstance().setProperty("refreshToken", refresh)
        Session.userInfo.accessToken = access
        Session.userInfo.refreshToken = refresh

    }

    fun getUserInfoModel(): UserInfoBean? = userInfoModel

    /**
     * The property's own JVM getter and setter are renamed to lastRefreshTime, so these explicit
     * accessors can use the getLAST_REFRESH_TIME and setLAST_REFRESH_TIME signatures without a
     * clash.
     */
    fun getLAST_REFRESH_TIME(): Long = LAST_REFRESH_TIME

    fun setLAST_REFRESH_TIME(time: Long) {
        LAST_REFRESH_TIME = time
    }

    /** The session's user, or null when nobody has logged in. */
    fun userCache(): UserInfo? = if (accessToken.isNullOrEmpty() && userInfoModel == null) null else this
}
