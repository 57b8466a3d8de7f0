/*
 * Fades in the welcome layout, then gates startup on a cached "agreement" flag: until it is
 * accepted, the agreement dialog is shown first, and only then are the push, crash-reporting and
 * WebView SDKs initialized and checkVersion called. checkVersion asks the server about the app
 * version and either blocks on a forced update, offers an optional update, or goes straight on.
 * Going on means calling getUserInfo when an accessToken is cached, or swapping this fragment for
 * LoginFragment otherwise. getUserInfo copies the response into the shared Session singleton and
 * opens MainActivity. Both requests show retry/exit dialogs on failure and reissue themselves from
 * onRepeat with a growing count.
 */
package com.fenvetix.ztk.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.ztk.HTKApplication
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.databinding.FragmentWelcomeBinding
import com.fenvetix.ztk.dialog.AgreementDialog
import com.fenvetix.ztk.model.resp.VersionBean
import com.fenvetix.ztk.ui.login.LoginFragment
import com.fenvetix.ztk.ui.service.UPushService
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import app.auth.ApiCallbackWithOutBaseBean
import app.auth.RequestHelper as ApiHelper
import com.velrorio.base.callback.RefreshBackListener
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportActivity
import retrofit2.Response
import java.util.TreeMap
import kotlin.system.exitProcess

/**
 * 欢迎页面
 */
class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, CommonModel>() {
    /**透明动画  */
    var animation: AlphaAnimation? = null
    /**服务协议弹框  */
    var mAgreementDialog: AgreementDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_welcome

    override fun getVariableId(): Int = 7
    override fun statusBarColor() = R.color.transparent
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opacity goes from fully transparent to fully opaque over 1000 ms; the startup flow
        // begins only in onAnimationEnd.
        animation = AlphaAnimation(0f, 1f)
        animation!!.duration = 1000
        animation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The welcome layout is made visible only once the fade starts.
                mBinding.llWelcome.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The flag defaults to false, so a fresh install or cleared cache shows the
                // agreement before any SDK is initialized or any request is made.
                if (!CacheUtil.getInstance().getProperty("agreement", false)) {
                    showAgreement()
                } else {
                    initThirdSdk()
                    checkVersion()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mBinding.llWelcome.startAnimation(animation)
        fragmentAnimator = DefaultHorizontalAnimator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels and drops the animation when the fragment is destroyed.
        if (animation != null) {
            animation!!.cancel()
            animation = null
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Shows the agreement dialog again when the fragment becomes visible while the dialog
        // exists but is not attached. Once the user accepts, the field is null, so this never
        // shows it again.
        if (mAgreementDialog != null && !mAgreementDialog!!.isAdded) {
            mAgreementDialog!!.show(fragmentManager!!, "agreementDialog")
        }
    }

    /**初始化第三方 sdk*/
    private fun initThirdSdk() {
        initUPush()

        //bugly
        Beta.autoCheckUpgrade = false
        Bugly.init(HTKApplication.context, "YOUR_BUGLY_APP_ID", false)
        Bugly.setAppChannel(HTKApplication.context, "NONE")
        //x5 强制使用系统 WebView
        QbSdk.forceSysWebView()
    }

    /**初始化友盟推送*/
    private fun initUPush() {
        UMConfigure.init(HTKApplication.context, "YOUR_UMENG_APP_KEY",
                "NONE", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET")
        PushAgent.getInstance(HTKApplication.context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // A null token is stored as an empty string, and the registration flag is set
                // either way.
                Session.session.deviceToken = deviceToken ?: ""
                Session.session.U_PUSH_REGISTER = true
                // Alias and tags are added here only if they have not been set yet and an agent
                // number is already in Session, which getUserInfo fills in. Otherwise registration
                // just records the token.
                if (!Session.session.INIT_ALIAS && !TextUtils.isEmpty(Session.session.AGENT_NO)) {
                    Session.session.addAlias()
                    Session.session.addTags()
                }
            }

            override fun onFailure(errorCode: String?, errorDesc: String?) {}
        })
        // Push messages are delivered to UPushService.
        PushAgent.getInstance(HTKApplication.context).pushIntentServiceClass = UPushService::class.java
    }

    /**显示服务协议窗口  */
    private fun showAgreement() {
        mAgreementDialog = AgreementDialog().setHandleCallback(object : HandleCallBack {
            override fun onHandle(result: String) {
                // Only the exact result "ok" accepts: it clears the field, saves the flag and
                // continues startup. Any other result ends the process with exit code 0.
                if ("ok" == result) {
                    mAgreementDialog = null
                    CacheUtil.getInstance().setProperty("agreement", true)
                    initThirdSdk()
                    checkVersion()
                } else {
                    exitProcess(0)
                }
            }
        })
        mAgreementDialog!!.show(fragmentManager!!, "agreementDialog")
    }

    /**检查版本*/
    fun checkVersion(repeatCount: Int = 0) {
        // A TreeMap keeps the request parameters ordered by key: appType, osType, version.
        val map = TreeMap<String, String>()
        map["osType"] = "android"
        map["appType"] = "ZTK"
        map["version"] = "1.0.4"
        ApiHelper.apiCall(ApiClient.retrofit().version(map), object : ApiCallbackWithOutBaseBean<VersionBean, Response<VersionBean>>() {
            override fun onSuccess(model: VersionBean) {
                // isForce "1" shows only an update button in a dialog that does not dismiss
                // itself, so startup cannot continue. "2" also offers a cancel that continues
                // startup. Any other value, including null, continues at once.
                if (model.isForce == "1") {
                    //强制升级,不能取消
                    showNoAutoDismissConfirmDialog(model.title, model.content, "更新",
                            {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                // Opens updateUrl in whatever app handles ACTION_VIEW for that
                                // URI, typically a browser.
                                intent.data = Uri.parse(model.updateUrl)
                                startActivity(intent)
                            })
                } else if (model.isForce == "2") {
                    //判断是否登录过,,如果登录过,则直接进入主页,如果未登录过,则进入登录页面
                    showNoAutoDismissConfirmDialog(model.title, model.content, "更新", "取消",
                            {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(model.updateUrl)
                                startActivity(intent)
                            }, {
                        it.dismiss()
                        // A cached accessToken marks a cold start with a token and loads the user
                        // before MainActivity opens. Without one, this fragment is removed and
                        // LoginFragment becomes the root in wel_layout.
                        if (!TextUtils.isEmpty(CacheUtil.getInstance().getProperty("accessToken"))) {
                            val session = Session.session
                            session.coldStartWithToken = true
                            getUserInfo()
                        } else {
                            fragmentManager!!.beginTransaction().remove(this@WelcomeFragment).commit()
                            (activity as SupportActivity).loadRootFragment(R.id.wel_layout, LoginFragment())
                        }
                    })

                } else {
                    if (!TextUtils.isEmpty(CacheUtil.getInstance().getProperty("accessToken"))) {
                        val session = Session.session
                        session.coldStartWithToken = true
                        getUserInfo()
                    } else {
                        fragmentManager!!.beginTransaction().remove(this@WelcomeFragment).commit()
                        (activity as SupportActivity).loadRootFragment(R.id.wel_layout, LoginFragment())
                    }
                }
            }

            override fun onFailure(result: String?) {
                // Retry calls checkVersion with the default count of 0, so the repeat count starts
                // over.
                showConfirmDialog("提示",
                        "网络环境异常，请检查网络后重试", "重试", "退出", {
                    checkVersion()
                }, {
                    activity?.finish()
                })
            }

            override fun onFinish() {
            }

            override fun onRepeat(apiCallbackWithOutBaseBean: ApiCallbackWithOutBaseBean<VersionBean, Response<VersionBean>>): Boolean {
                super.onRepeat(apiCallbackWithOutBaseBean)
                // Each repeat reissues the request with the count raised by one and returns
                // whether the current count was below 3. For example, count 0 calls
                // checkVersion(1) and returns true, while count 3 still calls checkVersion(4) but
                // returns false.
                checkVersion(repeatCount + 1)
                return repeatCount < 3
            }
        }, this, null)
    }

    /**获取个人用户信息*/
    fun getUserInfo(repeatCount: Int = 0) {
        ApiHelper.apiCall(ApiClient.retrofit().getUserInfo(), object : ApiCallbackWithOutBaseBean<UserInfoBean, Response<UserInfoBean>>() {
            override fun onSuccess(it: UserInfoBean) {
                // The cold-login analytics event, carrying the agent number, is sent at most once
                // per session and only for a token-based cold start.
                if (Session.session.coldStartWithToken && !Session.session.hasSendColdStartInfo) {
                    Session.session.hasSendColdStartInfo = true
                    val map: MutableMap<String, String> = mutableMapOf()
                    map["htkLoginName"] = it.agentNo
                    MobclickAgent.onEvent(context, "htkColdLogin", map)
                }
                // Null business code lists are replaced with empty lists before the object is
                // stored in Session.
                if (it.businessCode == null) {
                    it.businessCode = ArrayList()
                }
                if (it.businessCodeSign == null) {
                    it.businessCodeSign = ArrayList()
                }
                // Records the refresh time, then copies the individual fields into Session
                // alongside the whole object.
                Session.session.LAST_REFRESH_TIME = System.currentTimeMillis()
                Session.session.userInfoModel = it
                Session.session.USER_IS_AUTH = it.realNameStatus
                Session.session.USER_SETTLE_STATUS = it.settleStatus
                Session.session.IS_PUSH = it.isPush
                Session.session.HOT_LINE = it.hotLine
                Session.session.ROLE = it.role
                Session.session.AGENT_NO = it.agentNo
                Session.session.LEVEL = it.level
                Session.session.INVOICE = it.invoice
                Session.session.AGENCY_NO = it.agencyNo
                Session.session.PARENT_AGENT_NO = it.parentAgentNo

                // MainActivity is started first and the hosting activity is finished 300 ms later
                // through a post on the welcome layout, which leaves a short overlap instead of an
                // instant finish.
                val intent = Intent(activity, MainActivity::class.java)
                startActivity(intent)
                mBinding.llWelcome.postDelayed({
                    activity?.finish()
                }, 300)
            }

            override fun onFinish() {}

            override fun onFailure(message: String?) {
                // Builds the same retry/exit prompt as the version-check failure directly with
                // MaterialDialog. It cannot be cancelled, so the user must pick retry, which
                // restarts at count 0, or exit, which finishes the activity.
                val confirmDialog = MaterialDialog(context!!)
                confirmDialog.title(null, "提示")
                confirmDialog.message(null, "网络环境异常，请检查网络后重试")
                confirmDialog.positiveButton(null, TextColorUtils.colorText("重试", resources.getColor(R.color.blue_3A75F3))) {
                    getUserInfo()
                }
                confirmDialog.negativeButton(null, TextColorUtils.colorText("退出", resources.getColor(R.color.blue_3A75F3))) {
                    activity?.finish()
                }
                confirmDialog.cornerRadius(DensityUtil.dp(2), null)
                confirmDialog.cancelable(false)
                confirmDialog.show()
            }

            override fun onRepeat(apiCallbackWithOutBaseBean: ApiCallbackWithOutBaseBean<UserInfoBean, Response<UserInfoBean>>): Boolean {
                // Unlike checkVersion, this repeat does not call the superclass first. It reissues
                // getUserInfo with the count raised by one and returns whether the previous count
                // was below 3.
                getUserInfo(repeatCount + 1)
                return repeatCount < 3
            }


        }, this, object : RefreshBackListener {
            override fun onRefreshBack(refreshed: Boolean) {
                // When the listener reports a refresh, the user info is fetched again from count
                // 0; a false result does nothing here.
                if (refreshed) {
                    getUserInfo()
                }
            }
        })
    }

    override fun doAfterAnim() {

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
