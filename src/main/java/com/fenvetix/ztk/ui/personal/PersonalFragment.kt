/*
 * Shows the personal-centre screen: user and balance entries, a server-driven menu list, an
 * unread-message icon, the push switch, the cache size and the account actions. Data comes in
 * through PersonalPresenter, whose callbacks into this PersonalView write the results into
 * Session, the view model and the binding. A pull-to-refresh fires several presenter requests at
 * once, and the counter finishCount decides when the refresh spinner stops, because each request
 * reports its end separately. Clicks go through one onClick, which opens child screens on the
 * parent fragment, often after an authentication check held by Session. RxBus subscriptions are
 * collected and released when the fragment is destroyed.
 */
package com.fenvetix.ztk.ui.personal

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.bean.event.CashEvent
import com.fenvetix.ztk.databinding.FragmentPersonalBinding
import com.fenvetix.ztk.dialog.ConfirmDialog
import com.fenvetix.ztk.model.resp.MenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.impl.PersonalPresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.ui.MessageFragment
import com.fenvetix.ztk.ui.personal.safe.SafeSettingFragment
import com.fenvetix.ztk.util.CleanDataUtils
import com.fenvetix.ztk.util.NotificationUtil
import com.fenvetix.ztk.util.PushUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.PersonalModel
import com.fenvetix.ztk.views.PersonalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.model.UserInfoBean
import com.tencent.bugly.beta.Beta
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.callback.ConfirmCallback as OkCancelCallback
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.PayUtil
import com.velrorio.base.util.PermissionUtil
import com.velrorio.base.util.RxBus
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

import me.yokeyword.fragmentation.SupportFragment

import rx.Subscription

import java.util.ArrayList

/**
 * Acts as the view for PersonalPresenter: the presenter is built with this instance and calls back
 * the on...Succ, on...Failed and on...Finish methods below. The failure callbacks do nothing, so a
 * failed request leaves the earlier screen contents in place.
 */
class PersonalFragment :
    BaseFragment<FragmentPersonalBinding, PersonalModel>(),
    PersonalView {

    /**
     * Set in onViewCreated and force-unwrapped at every use, so it must exist before any request
     * is made.
     */
    private var mPersonalPresenter: PersonalPresenter? = null
    /**
     * Makes addCheckChangeListener attach the push-switch listener only once, on the first
     * successful user-info load; later loads skip that step.
     */
    private var hasAddCheckListener = false

    /**
     * Number of request-finish callbacks still expected before the refresh spinner is closed. The
     * refresh listener sets it to 2 for the unread-notice and user-info requests, and raises it to
     * 3 when the edit-info request is also sent. Each ...Finish callback lowers it by one and
     * stops the spinner at zero or below. The menu request is not counted here.
     */
    private var finishCount = 0

    /**
     * RxBus subscriptions made by this fragment; onDestroy unsubscribes and clears them so event
     * handlers stop touching the binding after the fragment is gone.
     */
    private val mRxList = ArrayList<Subscription>()


    override fun getVariableId(): Int =
        27

    override fun getLayoutId(): Int =
        R.layout.fragment_personal

    override fun statusBarColor(): Int = R.color.transparent

    override fun doAfterAnim() {
    }

    override fun needSetStatusHeight(): Boolean = false

    /**
     * Reloads user info and the unread-notice state and recomputes the cache size when the last
     * successful user-info load is older than two minutes. It then syncs the push switch with the
     * session.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 2 * 60 * 1000 is 120000 ms. Example: if LAST_REFRESH_TIME, which is set in
        // onUserInfoSucc, lies 150000 ms in the past, the block runs; at 90000 ms it does not.
        if (System.currentTimeMillis() - Session.instance.LAST_REFRESH_TIME > 2 * 60 * 1000) {
            // Adds rather than sets, so the two finish callbacks of these requests are counted on
            // top of any refresh still running. These calls pass null instead of the swipe layout.
            finishCount += 2
            mPersonalPresenter!!.getUserInfo(null)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.currentActivity)
            mPersonalPresenter!!.getNoticeInfoUnRead(null)
        }
        // The switch is touched only once the binding reports that it is initialised.
        if (isBindingInit()) {
            mBinding.swPush.isChecked = Session.instance.pushStatus
        }
    }

    /**
     * Wires the pull-to-refresh, the cash-event subscription and every click target, then starts a
     * first refresh straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SwipeUtil.initHeader(mBinding.header)

        mBinding.swipeLayout.setEnableLoadMore(false)

        // Any CashEvent posted on RxBus triggers a refresh of this screen with no delay. The
        // subscription is kept in mRxList so onDestroy can release it.
        mRxList.add(RxBus.getDefault().toObservable(CashEvent::class.java).subscribe {
            mBinding.swipeLayout.autoRefresh(0)
        })

        // The presenter must exist before autoRefresh below, because the refresh listener calls
        // it.
        mPersonalPresenter = PersonalPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            // Reset, not added to: each pull starts a new count of expected finish callbacks, one
            // each for the unread-notice and user-info requests.
            finishCount = 2
            // The edit-info request is sent only while the session lacks an ID number or a user
            // name. Only in that case is a third finish callback expected.
            if (TextUtils.isEmpty(Session.instance.USER_ID_NUM) || TextUtils.isEmpty(Session.instance.USER_NAME)) {
                finishCount++
                mPersonalPresenter!!.getUserEditInfo(mBinding.swipeLayout)
            }
            mPersonalPresenter!!.menuMy()
            mPersonalPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
            mPersonalPresenter!!.getUserInfo(mBinding.swipeLayout)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.currentActivity)
        }
        // Starts the first load right after creation, with a delay of 0.
        mBinding.swipeLayout.autoRefresh(0)
        // Shows the bind state already held in the session before fresh user info arrives;
        // onUserInfoSucc repeats this check with the new settle status.
        if ("已绑定" == Session.instance.USER_SETTLE_STATUS) {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }

        mBinding.tvVersion.text = "1.0.4"

        // All these views share the onClick below, which tells them apart by view id.
        mBinding.llOnline.setOnClickListener(this)

        mBinding.llLogout.setOnClickListener(this)

        mBinding.llReset.setOnClickListener(this)

        mBinding.rlBalance.setOnClickListener(this)
        mBinding.rlPersonal.setOnClickListener(this)
        mBinding.llAboutUs.setOnClickListener(this)
        mBinding.llData.setOnClickListener(this)
        mBinding.llBank.setOnClickListener(this)
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.llCache.setOnClickListener(this)
        mBinding.llFeedback.setOnClickListener(this)
        mBinding.llSafe.setOnClickListener(this)
        mBinding.llUpdate.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. New screens are opened through the parent fragment cast to
     * SupportFragment, so the parent must be of that type.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.rl_personal -> {          //个人信息
                // The auth-guarded entries share one rule: AUTHED opens the target, AUTH_CANCEL
                // does nothing, and any other status opens IDFragment.
                Session.instance.checkAuth(object : AuthCheckCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                        if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                            PersonalInfoFragment.newInstance(parentFragment as SupportFragment, null)
                        } else if (authStatus != AuthCheckCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            R.id.rl_balance -> {           //余额明细
                Session.instance.checkAuth(object : AuthCheckCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                        if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                            AccountFragment.newInstance(parentFragment as SupportFragment, null)
                        } else if (authStatus != AuthCheckCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            // Opens the data-download page in WebFragment. The URL is the server's web path plus a
            // fixed page name; the title goes under key_web_title and the URL under keyWebUrl.
            R.id.ll_data -> {
                //数据下载
                val bundle = Bundle()
                bundle.putString("key_web_title", "数据下载")
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "data_download")
                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
            }
            R.id.ll_about_us -> {          //关于我们
                AboutUsFragment.newInstance(parentFragment as SupportFragment, null)
            }

            R.id.ll_reset -> {             //重置密码
                ResetPwdFragment.newInstance(parentFragment as SupportFragment, null)
            }

            R.id.ll_online -> {            //在线客服
                val confirmDialog = MaterialDialog(context!!)
                // spanRange colours characters 6 up to 11 of the message. The text begins with six
                // prompt characters, so exactly the five digits of the number get the red colour.
                confirmDialog
                    .title(null, "提示")
                    .message(
                        null,
                        TextColorUtils.spanRange(
                            "拨打客服电话55501",
                            context!!.resources.getColor(R.color.red_f94945), 6, 11
                        ), null
                    )
                    .negativeButton(
                        null,
                        TextColorUtils.span(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        ), null
                    )
                    .positiveButton(
                        null,
                        TextColorUtils.span(
                            "拨打",
                            context!!.resources.getColor(R.color.blue_3a75f3)
                        )
                    ) {
                        // Goes to callPhoneWithoutPermission, which uses ACTION_DIAL: the dialer
                        // opens with the number filled in and the call is left to the user, so no
                        // call permission is requested.
                        callPhoneWithoutPermission("55501")
                    }
                // Tying the dialog to this fragment's lifecycle lets it be dismissed together with
                // the fragment.
                confirmDialog.lifecycleOwner(this)
                confirmDialog
                    .cornerRadius(DensityUtil.dp(2).toFloat())
                    .cancelable(false)
                    .show()
            }

            R.id.ll_bank -> {              //银行卡管理
                Session.instance.checkAuth(object : AuthCheckCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                        if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                            // Even when the user is authenticated, the bank-card screen opens only
                            // once the settle status reads as bound; otherwise IDFragment is
                            // shown.
                            if ("已绑定" == Session.instance.USER_SETTLE_STATUS) {
                                BankFragment.newInstance(parentFragment as SupportFragment, null)
                            } else {
                                IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        } else if (authStatus != AuthCheckCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }

            R.id.iv_msg -> {
                MessageFragment.newInstance(parentFragment as SupportFragment, null)
            }

            R.id.ll_cache -> {           //清除缓存
                clearCache()
            }
            R.id.ll_feedback -> {          //反馈意见
                FeedbackFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_safe -> {              //安全设置
                SafeSettingFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_update -> {            //检测更新
                // Hands the update check to Bugly's Beta module.
                Beta.checkUpgrade()
            }
            R.id.ll_logout -> {            //退出登录
                val confirmDialog = MaterialDialog(context!!)
                confirmDialog
                    .title(null, "提示")
                    .message(null, "确定退出账号吗?", null)
                    .negativeButton(
                        null,
                        TextColorUtils.span(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        ), null
                    )
                    .positiveButton(
                        null,
                        TextColorUtils.span(
                            "退出登录",
                            context!!.resources.getColor(R.color.blue_3a75f3)
                        )
                    ) {
                        //清理Fragment任务栈回到首页
                        popTo(MainFragment::class.java, false)
                        // After popping back to MainFragment, looks up the app module's router by
                        // path, casts it to IAppRouter and opens the login screen through it.
                        val router = RouterUtil.get(RouterPaths.CLASS_APP)
                        (router as IAppRouter).goLogin()
                    }
                // Unlike the other dialogs here, this one is tied to the host activity rather than
                // to this fragment.
                confirmDialog.lifecycleOwner(activity)
                confirmDialog
                    .cornerRadius(DensityUtil.dp(2).toFloat())
                    .cancelable(false)
                    .show()

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Each subscription is released before the list is cleared, so a CashEvent posted after
        // destruction no longer triggers autoRefresh.
        for (subscription in mRxList) {
            subscription.unsubscribe()
        }
        mRxList.clear()
    }


    /**
     * Builds a tel: URI from the number and starts a dial intent with it.
     */
    private fun callPhoneWithoutPermission(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }


    /**
     * Restores the switch from the session before the listener is attached, so on the first call
     * this assignment cannot itself send a push request.
     */
    private fun addCheckChangeListener() {
        if (!hasAddCheckListener) {
            hasAddCheckListener = true
            mBinding.swPush.isChecked = Session.instance.pushStatus
            mBinding.swPush.setOnCheckedChangeListener { _, isChecked ->
                if (!mBinding.swPush.isEnabled) {
                    return@setOnCheckedChangeListener
                }
                // Disabling the switch marks a request as pending. Any further change, including
                // one made in code, returns early in the check above until onPushSucc or
                // onPushFailed enables the switch again.
                mBinding.swPush.isEnabled = false
                mPersonalPresenter!!.pushReception(isChecked)
            }
        }
    }

    /**
     * Runs only when system notifications are off for the current activity, and asks the user to
     * open the notification settings. The confirm dialog reports which button was pressed as a
     * result string.
     */
    private fun checkSysNotification() {
        if (!NotificationUtil.isNotifyEnabled(ActivityTracker.currentActivity)) {
            val confirmDialog = ConfirmDialog().setTitle("消息通知").setOk("前往").setCancel("拒绝")
                .setTips("您未开启系统通知权限，请前往开启").cancelAble(false)
                .setCallBack(object : HandleCallBack {
                    override fun onHandle(result: String) {
                        // Only the ok result opens the settings; any other result closes the
                        // dialog without further action.
                        if ("ok" == result) {
                            NotificationUtil.goNotificationSetting(context)
                        }
                    }
                })
            // Shown through the fragment manager, which is force-unwrapped and so must be present.
            confirmDialog.show(fragmentManager!!, "confirmDialog")
        }
    }

    /**
     * Confirms with the user and then clears the cache. Example: a shown size of 0.00KB with write
     * access denied takes the permission path. A size of 1.20MB goes straight to the confirmation
     * dialog, whatever the permissions are.
     */
    private fun clearCache() {
        // 显示为0时先检查存储权限，授权后重新计算缓存大小
        if ("0.00KB" == mBinding.tvCache.text.toString() && (
                ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED)
        ) {
            // PermissionUtil's onOk leads to the actual runtime request through XXPermissions.
            // Both onCancel and a denial leave the screen unchanged.
            PermissionUtil.requestPermissions(
                object : OkCancelCallback {
                    override fun onOk() {
                        XXPermissions.with(ActivityTracker.currentActivity)
                            .permission(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .request(object : OnPermission {
                                override fun hasPermission(
                                    granted: MutableList<String>,
                                    isAllGranted: Boolean
                                ) {
                                    // Partial grants are ignored; the flow continues only when
                                    // every requested permission is granted.
                                    if (isAllGranted) {
                                        mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.currentActivity)
                                        val confirmDialog = MaterialDialog(context!!)
                                        // spanRange from 0 to 12 covers the whole twelve-character
                                        // question, so all of it gets the grey colour.
                                        confirmDialog
                                            .title(null, "提示")
                                            .message(
                                                null,
                                                TextColorUtils.spanRange(
                                                    "您确定要删除缓存数据吗？",
                                                    context!!.resources.getColor(R.color.gray_6),
                                                    0, 12
                                                ), null
                                            )
                                            .negativeButton(
                                                null,
                                                TextColorUtils.span(
                                                    "取消",
                                                    context!!.resources.getColor(R.color.blue_3a75f3)
                                                )
                                            )
                                            .positiveButton(
                                                null,
                                                TextColorUtils.span(
                                                    "确定",
                                                    context!!.resources.getColor(R.color.red_fa7268)
                                                )
                                            ) {
                                                // Clears first and then measures again, so the label
                                                // shows whatever is left after clearing rather than
                                                // a fixed zero.
                                                CleanDataUtils.clearAllCache(ActivityTracker.currentActivity)
                                                mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.currentActivity)
                                                ToastUtil.toastSuccess("缓存清理完成")
                                            }
                                        // this@PersonalFragment is needed here, because a plain
                                        // this would refer to the anonymous OnPermission object.
                                        confirmDialog.lifecycleOwner(this@PersonalFragment)
                                        confirmDialog
                                            .cornerRadius(DensityUtil.dp(2).toFloat())
                                            .cancelable(false)
                                            .show()

                                    }
                                }

                                override fun noPermission(
                                    denied: MutableList<String>,
                                    quick: Boolean
                                ) {

                                }
                            })
                    }

                    override fun onCancel() {
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Same confirmation as in the permission path, shown directly because no permission
            // request is needed.
            val confirmDialog = MaterialDialog(context!!)
            confirmDialog
                .title(null, "提示")
                .message(
                    null,
                    TextColorUtils.spanRange(
                        "您确定要删除缓存数据吗？",
                        context!!.resources.getColor(R.color.gray_6),
                        0, 12
                    ), null
                )
                .negativeButton(
                    null,
                    TextColorUtils.span(
                        "取消",
                        context!!.resources.getColor(R.color.gray_9)
                    ), null
                )
                .positiveButton(
                    null,
                    TextColorUtils.span(
                        "确定",
                        context!!.resources.getColor(R.color.red_fa7268)
                    )
                ) {
                    CleanDataUtils.clearAllCache(ActivityTracker.currentActivity)
                    mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.currentActivity)
                    ToastUtil.toastSuccess("缓存清理完成")
                }
            confirmDialog.lifecycleOwner(this)
            confirmDialog
                .cornerRadius(DensityUtil.dp(2).toFloat())
                .cancelable(false)
                .show()

        }
    }

    /**
     * Handles fresh user info. It sends analytics events at most once per flag, replaces null
     * lists, then copies the fields into the view model and Session and updates the views that
     * depend on them.
     */
    override fun onUserInfoSucc(it: UserInfoBean) {

        // Treated as the first load after a login: no agent number is stored yet while the login
        // flag is set. Clearing the flag and storing the agent number first keeps the two events
        // from being sent again on later loads.
        if (TextUtils.isEmpty(Session.instance.AGENT_NO) && Session.instance.isLoginStatus) {
            Session.instance.isLoginStatus = false
            Session.instance.AGENT_NO = it.agentNo
            val loginMap = LinkedHashMap<String, String>()
            loginMap["htkLoginName"] = it.agentNo
            MobclickAgent.onEvent(context, "htkLogin", loginMap)
            MobclickAgent.onEvent(context, "User_Register_Success")
        }

        // Sent only when the app was started with a stored token, and hasSendColdStartInfo blocks
        // any repeat while it stays true.
        if (Session.instance.coldStartWithToken && !Session.instance.hasSendColdStartInfo) {
            Session.instance.hasSendColdStartInfo = true
            val loginMap = LinkedHashMap<String, String>()
            loginMap["htkLoginName"] = it.agentNo
            MobclickAgent.onEvent(context, "htkColdLogin", loginMap)
        }
        // Null business-code lists become empty lists, so any code that reads userInfo from the
        // view model or Session gets a list.
        if (it.businessCode == null) {
            it.businessCode = ArrayList<String>()
        }
        if (it.businessCodeSign == null) {
            it.businessCodeSign = ArrayList()
        }
        mViewModel!!.userInfo = it
        // onSupportVisible compares against this timestamp for its two-minute reload.
        Session.instance.LAST_REFRESH_TIME = System.currentTimeMillis()
        Session.instance.userInfoModel = it
        Session.instance.USER_IS_AUTH = it.getRealNameStatus()
        Session.instance.USER_SETTLE_STATUS = it.getSettleStatus()
        Session.instance.IS_PUSH = it.isPush
        Session.instance.HOT_LINE = it.getHotLine()
        Session.instance.ROLE = it.getRole()
        Session.instance.AGENT_NO = it.getAgentNo()
        Session.instance.LEVEL = it.getLevel()
        Session.instance.INVOICE = it.getInvoice()
        Session.instance.AGENCY_NO = it.agencyNo
        Session.instance.PARENT_AGENT_NO = it.parentAgentNo
        // Attaches the switch listener only on the first call, after the session fields above have
        // been filled.
        addCheckChangeListener()
        if ("已绑定" == Session.instance.USER_SETTLE_STATUS) {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }

    }

    override fun onUserInfoFailed(msg: String) {

    }

    /**
     * All three Finish callbacks count down the same counter. The <= test also stops the spinner
     * when the count has dropped below zero.
     */
    override fun onUserInfoFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onDSUserEditInfoSucc(userInfoBean: PersonalDetailBean) {
    }

    /**
     * Reverts the switch to the stored status while it is still disabled, so the listener ignores
     * this change, and only then enables it again.
     */
    override fun onPushFailed(msg: String) {
        mBinding.swPush.isChecked = Session.instance.pushStatus
        mBinding.swPush.isEnabled = true
    }

    /**
     * Stores the confirmed status and enables the switch again. Turning push on starts the push
     * service when PushUtil.sPushStatus is 0 and then checks system notifications. Turning it off
     * stops the service under the same check and records the current time.
     */
    override fun onPushSucc(isChecked: Boolean) {
        mBinding.swPush.isEnabled = true
        Session.instance.pushStatus = isChecked
        if (Session.instance.pushStatus) {
            if (PushUtil.sPushStatus == 0) {
                PushUtil.startPush()
            }
            checkSysNotification()
        } else {
            if (PushUtil.sPushStatus == 0) {
                PushUtil.stopPush()
            }
            // The key is notificationTime followed by the agent number. If userInfoModel is null,
            // the key ends in the text null, because Kotlin string templates render a null value
            // that way.
            CacheUtil.getInstance().setProperty(
                "notificationTime" + Session.instance.userInfoModel?.agentNo,
                System.currentTimeMillis()
            )
        }
    }


    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        // unRead arrives as a string and must hold a decimal integer, otherwise parseInt throws.
        // Example: 3 selects icon_message_read, 0 selects icon_message.
        if (Integer.parseInt(noticeInfoUnReadBean.unRead) > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onNoticeInfoUnReadFailed(msg: String) {

    }

    override fun onNoticeInfoUnReadFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * Keeps the detail in the view model; the end of this request is counted in
     * onUserEditInfoFinish.
     */
    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onUserEditInfoFailed(msg: String) {

    }

    /**
     * Expected only when the refresh listener sent the edit-info request and raised finishCount to
     * 3.
     */
    override fun onUserEditInfoFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * Rebuilds the menu rows inside llContainer. Its last child is fixed and kept, and new rows
     * are inserted before it.
     */
    override fun onMenuMySucc(list: List<MenuBean>) {
        if (list.isEmpty()) {
            mBinding.llContainer.visibility = View.GONE
        } else {
            mBinding.llContainer.visibility = View.VISIBLE
            // Removes the earlier rows one by one from the front until only that last child
            // remains.
            while (mBinding.llContainer.childCount > 1) {
                mBinding.llContainer.removeViewAt(0)
            }
            for (it in list) {
                // Rows with isShow false are skipped. The entry with that fund menu name is also
                // skipped unless Session.fundSwitch is exactly the text TRUE.
                if (!it.isShow) continue
                //创业基金开关未开启时不展示
                if ("TRUE" != Session.fundSwitch && "创业基金" == it.menuName) continue
                val child = LayoutInflater.from(context).inflate(R.layout.item_personal, null)
                val ivHeader = child.findViewById<ImageView>(R.id.iv_header)
                val tvTitle = child.findViewById<TextView>(R.id.tv_title)
                val tvContent = child.findViewById<TextView>(R.id.tv_desc)
                Glide.with(context!!).load(it.iconUrl).into(ivHeader)
                tvTitle.text = it.menuName
                if (!TextUtils.isEmpty(it.menuDesc)) {
                    // menuDesc is rendered as HTML; an empty description leaves the row's text as
                    // the layout defines it.
                    tvContent.text = Html.fromHtml(it.menuDesc)
                }
                // Without extJson the row opens h5Url in WebFragment. With an extJson of type XCX
                // it launches a WeChat mini program from extJson's userName and path when WeChat
                // is found, and shows a warning otherwise. Any other type opens h5Url only when it
                // is not empty.
                child.setOnClickListener { _ ->
                    if (it.extJson == null) {
                        val bundle = Bundle()
                        bundle.putString("key_web_title", it.menuName)
                        bundle.putString("keyWebUrl", it.h5Url)
                        WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                    } else {
                        if ("XCX" == it.extJson?.type) {
                            val b = PayUtil.checkWechat()
                            if (b) {
                                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                                val req = WXLaunchMiniProgram.Req()
                                req.run {
                                    userName = it.extJson!!.userName
                                    path = it.extJson!!.path
                                    miniprogramType = 0
                                }

                                api.sendReq(req)
                            } else {
                                ToastUtil.toastWaring("请先安装微信")
                            }
                        } else {
                            if (!TextUtils.isEmpty(it.h5Url)) {
                                val bundle = Bundle()
                                bundle.putString("key_web_title", it.menuName)
                                bundle.putString("keyWebUrl", it.h5Url)
                                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                            }
                        }
                    }
                }
                // Inserting at childCount - 1 keeps the fixed child last and the rows in list
                // order. Example: with only the fixed child, the first row goes to index 0 and the
                // second to index 1, leaving the fixed child at index 2.
                mBinding.llContainer.addView(child, mBinding.llContainer.childCount - 1)
            }
            // When every entry was filtered out, only the fixed child is left and the container is
            // hidden, the same as for an empty list.
            if (mBinding.llContainer.childCount == 1) {
                mBinding.llContainer.visibility = View.GONE
            }
        }
    }

    override fun onMenuMyFailed(msg: String) {

    }
}
