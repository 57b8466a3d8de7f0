/*
 * Shows the personal-centre screen. It is a pull-to-refresh page that loads user info, profile
 * details, unread notices and a server-driven menu through PersonalPresenter, and sends taps on
 * its rows to other screens, dialogs or actions. The presenter answers through the PersonalView
 * callbacks below: the *Succ callbacks copy results into the shared Session and the view model,
 * and the *Finish callbacks count down finishCount so the refresh header closes only after every
 * request of one refresh has ended. The push switch follows Session.pushStatus, sends a request on
 * each user toggle and stays disabled until onPushSucc or onPushFailed answers. A CashEvent on
 * RxBus starts a new refresh, and that subscription is dropped in onDestroy.
 */
package com.fenvetix.ztk.ui.personal

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.bean.event.CashEvent
import com.fenvetix.ztk.databinding.FragmentDsPersonalBinding
import com.fenvetix.ztk.dialog.ConfirmDialog
import com.fenvetix.ztk.model.resp.MenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.impl.PersonalPresenter
import com.fenvetix.ztk.ui.DSMainFragment
import com.fenvetix.ztk.ui.IDFragment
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

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.hjq.permissions.XXPermissions
import com.velrorio.base.callback.AuthCheckCallback as AuthCallback
import com.velrorio.base.callback.ConfirmCallback as PermissionTipCallback
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.PayUtil
import com.velrorio.base.util.PermissionUtil as PermissionTipUtil
import com.velrorio.base.util.RxBus
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

import me.yokeyword.fragmentation.SupportFragment

import rx.Subscription
import rx.functions.Action1

import java.util.ArrayList

/**
 * Binds FragmentDsPersonalBinding with PersonalModel as its view model and is the PersonalView the
 * presenter calls back. It is also passed as the click listener for its rows, so every tap lands
 * in onClick.
 */
class DSPersonalFragment : BaseFragment<FragmentDsPersonalBinding, PersonalModel>(), PersonalView {

    /**
     * Created in onViewCreated before the refresh listener is set, because onRefresh and the
     * switch listener dereference it with !!.
     */
    private var mPersonalPresenter: PersonalPresenter? = null

    /**
     * Holds the RxBus subscriptions made in onViewCreated; onDestroy unsubscribes them and empties
     * the list.
     */
    private val mRxList = ArrayList<Subscription>()

    /**
     * Number of presenter requests still open for the current refresh. onRefresh sets it,
     * onSupportVisible adds to it, and each *Finish callback takes one off. Example: a refresh
     * with USER_ID_NUM and USER_NAME set sends two requests and sets 2, and the second finish
     * brings it to 0 and closes the header.
     */
    private var finishCount = 0


    /**
     * Set once the push switch's change listener is registered. It keeps the listener from being
     * added twice and stops onUserInfoSucc from setting the switch from IS_PUSH after that point.
     */
    private var hasAddCheckListener: Boolean = false

    /**
     * Any count at or below zero finishes the refresh, so a finish that arrives after the count is
     * used up also closes the header.
     */
    override fun onUserInfoFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onUserInfoFailed(msg: String) {

    }

    /**
     * Runs on each successful user-info load. It sends one-time analytics, turns null
     * business-code lists into empty ones, copies the fields into the Session and view model, and
     * syncs the push switch and the bank-binding label.
     */
    override fun onUserInfoSucc(it: UserInfoBean) {
        val session = Session.holder
        // First-login case: the session has no agent number yet but is flagged as logging in.
        // Clearing isLoginStatus makes the login and register events fire only once for that
        // login.
        if (TextUtils.isEmpty(session.current().AGENT_NO) && session.current().isLoginStatus) {
            session.current().isLoginStatus = false
            session.current().AGENT_NO = it.agentNo
            val map = mutableMapOf<String, String>()
            map["htkLoginName"] = it.agentNo
            MobclickAgent.onEvent(context, "htkLogin", map)
            MobclickAgent.onEvent(context, "User_Register_Success")
        }
        // The cold-start event is sent at most once per session, guarded by hasSendColdStartInfo.
        if (session.current().coldStartWithToken) {
            if (!session.current().hasSendColdStartInfo) {
                session.current().hasSendColdStartInfo = true
                val map = mutableMapOf<String, String>()
                map["htkLoginName"] = it.agentNo
                MobclickAgent.onEvent(context, "htkColdLogin", map)
            }
        }
        // Null lists become empty ones, so later readers of userInfo and userInfoModel can iterate
        // them without null checks.
        if (it.businessCode == null) {
            it.businessCode = ArrayList()
        }
        if (it.businessCodeSign == null) {
            it.businessCodeSign = ArrayList()
        }
        mViewModel!!.userInfo = it
        // In this class only this method updates LAST_REFRESH_TIME, which onSupportVisible
        // compares against its two-minute limit.
        session.current().LAST_REFRESH_TIME = System.currentTimeMillis()
        session.current().userInfoModel = it
        session.current().USER_IS_AUTH = it.realNameStatus
        session.current().USER_SETTLE_STATUS = it.settleStatus
        session.current().IS_PUSH = it.isPush
        session.current().HOT_LINE = it.hotLine
        session.current().ROLE = it.role
        session.current().AGENT_NO = it.agentNo
        session.current().LEVEL = it.level
        session.current().INVOICE = it.invoice
        session.current().AGENCY_NO = it.agencyNo
        session.current().PARENT_AGENT_NO = it.parentAgentNo
        // userInfoModel was just replaced, so the phone number from the profile details loaded
        // earlier is copied onto the new model.
        if (mViewModel!!.personalDetailBean != null) {
            session.current().userInfoModel!!.phoneNo = mViewModel!!.personalDetailBean!!.phoneNo
        }

        // Before the listener exists, IS_PUSH "YES" checks the switch, "NO" unchecks it, and any
        // other value, null included, checks it.
        if (session.current().userInfoModel != null && !hasAddCheckListener) {
            if (session.current().IS_PUSH == "YES") {
                mBinding.swPush.isChecked = true
            } else {
                mBinding.swPush.isChecked = session.current().IS_PUSH != "NO"
            }
        }
        // On its first run this resets the switch to Session.pushStatus before attaching the
        // listener, so this first sync sends no push request.
        addCheckChangeListener()
        // The label shows whether a settlement bank card is bound, chosen by an exact match on the
        // settle status string.
        if (session.current().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }

    }

    override fun onUserEditInfoFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onUserEditInfoFailed(msg: String) {

    }

    /**
     * Stores the profile details and copies the phone number onto the cached user model when one
     * is loaded. The phone row is hidden when the number is empty or null.
     */
    override fun onDSUserEditInfoSucc(it: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = it
        val session = Session.holder
        if (session.current().userInfoModel != null) {
            session.current().userInfoModel!!.phoneNo = it.phoneNo
        }
        if (TextUtils.isEmpty(it.phoneNo)) {
            mBinding.tvPhone.visibility = View.GONE
        } else {
            mBinding.tvPhone.visibility = View.VISIBLE
        }
    }

    /**
     * Scans the installed packages for the WeChat package name; any failure while listing packages
     * counts as installed.
     */
    private fun checkWechat(): Boolean {
        return try {
            val pInfo = context!!.packageManager.getInstalledPackages(0)
            var isInstalled = false
            for (p in pInfo) {
                if (p.packageName == "com.tencent.mm") {
                    isInstalled = true
                    break
                }
            }
            isInstalled
        } catch (e: Exception) {
            true
        }

    }

    /**
     * Rebuilds the menu rows inside llContainer, whose last child is a fixed view that stays in
     * place. Each shown item is inflated and inserted just before that child.
     */
    override fun onMenuMySucc(list: List<MenuBean>) {
        if (list.isNotEmpty()) {
            mBinding.llContainer.visibility = View.VISIBLE
            // Removing index 0 until one child is left clears the rows of an earlier load while
            // keeping the fixed last child.
            while (mBinding.llContainer.childCount > 1) {
                mBinding.llContainer.removeViewAt(0)
            }
            // Items with isShow false are skipped, so the container can end up holding only its
            // fixed child.
            for (item in list) {
                if (item.isShow) {
                    var view: View = LayoutInflater.from(context).inflate(R.layout.item_personal, null)
                    val headerView: ImageView = view.findViewById(R.id.iv_header)
                    val tvTitle: TextView = view.findViewById(R.id.tv_title)
                    val tvDesc: TextView = view.findViewById(R.id.tv_desc)

                    com.bumptech.glide.Glide.with(context!!).load(item.iconUrl).into(headerView)
                    tvTitle.text = item.menuName
                    if (!TextUtils.isEmpty(item.menuDesc)) {
                        // menuDesc is rendered as HTML, so markup in the server text styles the
                        // description.
                        tvDesc.text = Html.fromHtml(item.menuDesc)
                    }

                    view.setOnClickListener {
                        val extJson = item.extJson
                        if (extJson != null) {
                            // Mini-program entries launch WeChat with the entry's userName and
                            // path when WeChat is present; otherwise a warning toast is shown.
                            if ("XCX" == extJson.type) {//小程序
                                if (PayUtil.checkWechat()) {
                                    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")// APP_ID 替换为你的应用从官方网站申请到的合法appId
                                    val req = WXLaunchMiniProgram.Req()
                                    req.userName = extJson.userName
                                    req.path = extJson.path
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req)
                                } else {
                                    ToastUtil.toastWaring("请先安装微信")
                                }
                            } else {
                                //链接
                                if (!TextUtils.isEmpty(item.h5Url)) {
                                    // Any other type opens h5Url in WebFragment, with the menu
                                    // name as the title; an empty URL does nothing.
                                    val bundle = Bundle()
                                    bundle.putString("key_web_title", item.menuName)
                                    bundle.putString("keyWebUrl", item.h5Url)
                                    WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                                }
                            }
                        } else {
                            //链接
                            val bundle = Bundle()
                            // With no extJson the web page opens without the empty-URL check used
                            // above.
                            bundle.putString("key_web_title", item.menuName)
                            bundle.putString("keyWebUrl", item.h5Url)
                            WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                        }
                    }
                    // Inserting at childCount - 1 places the row before the fixed last child and
                    // keeps the menu order. Example: with only the fixed child (count 1) the first
                    // row goes to index 0 and the second to index 1, and the fixed child ends at
                    // index 2.
                    mBinding.llContainer.addView(view, mBinding.llContainer.childCount - 1)
                }
            }
            // A count of 1 means no item was shown, so the container is hidden just as for an
            // empty list.
            if (mBinding.llContainer.childCount == 1) {
                mBinding.llContainer.visibility = View.GONE
            }
        } else {
            mBinding.llContainer.visibility = View.GONE
        }
    }

    override fun onMenuMyFailed(msg: String) {

    }

    /**
     * A positive unread count switches the message icon to icon_message_read; zero or less
     * restores the plain icon.
     */
    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        if (noticeInfoUnReadBean.unRead.toInt() > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onNoticeInfoUnReadFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onNoticeInfoUnReadFailed(msg: String) {

    }

    /**
     * Runs each time the page becomes visible. It resyncs the switch and balance from the Session,
     * and re-fetches profile details and notices when the last user-info load is stale.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isBindingInit()) {
            // Once the switch listener is attached, this assignment calls it when the value
            // actually changes and the switch is enabled.
            mBinding.swPush.isChecked = Session.holder.current().pushStatus
            // The balance shows dsTotalIncome from the cached user model, formatted by AmountUtil.
            mBinding.tvBalance.text = AmountUtil.formatAmount(Session.holder.current().userInfoModel?.dsTotalIncome.toString())
        }
        // refresh again once the last refresh is older than two minutes
        if (isBindingInit() && mPersonalPresenter != null && System.currentTimeMillis() - Session.holder.current().LAST_REFRESH_TIME > 120000) {
            // This visit adds two to the count, one for each request below.
            finishCount += 2
            // This path requests no user info, so LAST_REFRESH_TIME stays unchanged and the check
            // passes again on later visits until a user-info load succeeds.
            mPersonalPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
            mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.holder.current())
            mPersonalPresenter!!.getNoticeInfoUnRead(null)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unsubscribing through the iterator and removing each entry leaves mRxList empty, so the
     * CashEvent callback no longer reaches the binding after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        val it = mRxList.iterator()
        while (it.hasNext()) {
            it.next().unsubscribe()
            it.remove()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and leaves the call to the user,
     * so no CALL_PHONE permission is needed.
     */
    private fun callPhoneWithoutPermission(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun needSetStatusHeight(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ds_personal
    }

    override fun getVariableId(): Int {
        return 27
    }

    override fun doAfterAnim() {
    }

    /**
     * The switch is reverted while it is still disabled, so its change listener returns early and
     * no new request starts; only after that is it re-enabled.
     */
    override fun onPushFailed(msg: String) {
        mBinding.swPush.isChecked = Session.holder.current().pushStatus
        mBinding.swPush.isEnabled = true
    }

    /**
     * viewID carries the new push state, which becomes Session.pushStatus. The push service is
     * started or stopped only when PushUtil.sPushStatus is 0.
     */
    override fun onPushSucc(viewID: Boolean) {
        mBinding.swPush.isEnabled = true
        Session.holder.current().pushStatus = viewID
        if (Session.holder.current().pushStatus) {
            if (PushUtil.sPushStatus == 0) {
                PushUtil.startPush()
            }
            checkSysNotification()
        } else {
            if (PushUtil.sPushStatus == 0) {
                PushUtil.stopPush()
            }
            // Turning push off records the current time in the cache under "notificationTime"
            // followed by the agent number.
            CacheUtil.getInstance().setProperty("notificationTime" + Session.holder.current().userInfoModel?.agentNo, System.currentTimeMillis())
        }
    }

    /**
     * 检查系统通知权限
     */
    private fun checkSysNotification() {
        // When system notifications are off for the app, a non-cancelable dialog offers to open
        // settings. Only the "ok" result goes there; refusing just closes the dialog.
        if (!NotificationUtil.isNotifyEnabled(ActivityTracker.holder.current())) {
            val dialog = ConfirmDialog()
                    .setTitle("消息通知")
                    .setOk("前往")
                    .setCancel("拒绝")
                    .setTips("您未开启系统通知权限，请前往开启")
                    .cancelAble(false)
                    .setCallBack(HandleCallBack { result ->
                        if ("ok" == result) {
                            NotificationUtil.goNotificationSetting(context)
                        }
                    })
            dialog.show(fragmentManager!!, "confirmDialog")
        }
    }


    /**
     * Sets up the refresh header, the CashEvent subscription and the presenter, then starts the
     * first refresh. After that it fills the switch, bank label and version text from the Session
     * and wires the row clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        // Any CashEvent on RxBus re-runs the refresh through autoRefresh, which calls the
        // onRefresh listener below.
        mRxList.add(RxBus.getInstance().toObservable(CashEvent::class.java)
                .subscribe(
                        object : Action1<Any> {
                            override fun call(o: Any?) {
                                mBinding.swipeLayout.autoRefresh(0)
                            }
                        }
                )
        )

        mPersonalPresenter = PersonalPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout?) {
                // Two requests are always sent, for notices and user info. A third, for profile
                // details, is added when the session lacks the ID number or the user name.
                // Example: with USER_NAME empty the count is 3, and three finish callbacks are
                // needed to close the header.
                finishCount = 2
                val session = Session.holder
                if (TextUtils.isEmpty(session.current().USER_ID_NUM) || TextUtils.isEmpty(session.current().USER_NAME)) {
                    finishCount++
                    mPersonalPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
                }
                mPersonalPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
                mPersonalPresenter!!.getUserInfo(mBinding.swipeLayout)
                mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.holder.current())
            }

        })
        // Calls onRefresh right away, so the first load happens without a pull from the user.
        mBinding.swipeLayout.autoRefresh(0)

        // Uses the same IS_PUSH mapping as onUserInfoSucc, applied to any user model already in
        // the Session before new data arrives.
        val session = Session.holder
        if (session.current().userInfoModel != null) {
            if (session.current().IS_PUSH == "YES") {
                mBinding.swPush.isChecked = true
            } else {
                mBinding.swPush.isChecked = session.current().IS_PUSH != "NO"
            }
        }
        if (session.current().USER_SETTLE_STATUS == "已绑定") {
            mBinding.tvBankBind.text = "已绑定>"
        } else {
            mBinding.tvBankBind.text = "去绑定>"
        }
        mBinding.tvVersion.text = "1.0.4"


        mBinding.llOnline.setOnClickListener(this)
        mBinding.llLogout.setOnClickListener(this)
        mBinding.llReset.setOnClickListener(this)

        mBinding.rlBalance.setOnClickListener(this)
        mBinding.rlPersonal.setOnClickListener(this)
        mBinding.llAboutUs.setOnClickListener(this)
        mBinding.llBank.setOnClickListener(this)
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.llCache.setOnClickListener(this)
        mBinding.llFeedback.setOnClickListener(this)
        mBinding.llSafe.setOnClickListener(this)
        mBinding.llUpdate.setOnClickListener(this)

    }


    /**
     * Attaches the switch listener only once. A user toggle disables the switch and sends
     * pushReception with the new state. The switch stays disabled until onPushSucc or
     * onPushFailed, and the early return ignores changes made while it is disabled.
     */
    private fun addCheckChangeListener() {
        if (!hasAddCheckListener) {
            hasAddCheckListener = true
            mBinding.swPush.isChecked = Session.holder.current().pushStatus
            mBinding.swPush.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (!mBinding.swPush.isEnabled) {
                        return
                    }
                    mBinding.swPush.isEnabled = false
                    mPersonalPresenter!!.pushReception(isChecked)
                }
            })
        }
    }

    /**
     * Asks for confirmation, then clears all cache and shows the new size.
     */
    private fun clearCache() {
        // an empty size may come from missing storage permissions, so ask for them first
        if (mBinding.tvCache.text.toString() == "0.00KB") {
            // -1 is PackageManager.PERMISSION_DENIED, so this branch runs when either storage
            // permission is missing.
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) == -1
                    || ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                // A tip is shown first. On OK, both permissions are requested through
                // XXPermissions, and only when all are granted is the size recomputed and the same
                // confirmation dialog shown. A denial or a cancel ends with nothing.
                PermissionTipUtil.show(object : PermissionTipCallback {

                    override fun onOk() {
                        XXPermissions.with(ActivityTracker.holder.current()).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : com.hjq.permissions.OnPermission {

                            override fun hasPermission(grantedPermissions: List<String>, isAll: Boolean) {
                                if (isAll) {
                                    mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(ActivityTracker.holder.current())


                                    val it = context!!
                                    MaterialDialog(it).apply {
                                        title(null, text = "提示")
                                        // The color range 0 to 12 spans the whole twelve-character
                                        // question.
                                        message(null, text = TextColorUtils.instance.colorRange("您确定要删除缓存数据吗？", it.resources.getColor(R.color.gray_6), 0, 12))
                                        negativeButton(null, text = TextColorUtils.instance.color("取消", it.resources.getColor(R.color.blue_3a75f3)))
                                        positiveButton(null, text = TextColorUtils.instance.color("确定", it.resources.getColor(R.color.red_fa7268))) {

                                            with(ActivityTracker.holder.current()) {
                                                CleanDataUtils.clearAllCache(this)
                                                mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(this)
                                                ToastUtil.toastSuccess("缓存清理完成")
                                            }
                                        }

                                        this.lifecycleOwner(this@DSPersonalFragment)
                                        cornerRadius(DensityUtil.instance.dp(2), null)
                                        cancelable(false)
                                    }.show()
                                }
                            }

                            override fun noPermission(deniedPermissions: List<String>, quick: Boolean) {

                            }
                        })


                    }

                    override fun onCancel() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Returning here keeps the direct dialog below from also opening while the
                // permission request is pending.
                return
            }
        }
        // Reached when the shown size is not "0.00KB", or when both permissions are already
        // granted.
        val it = context!!
        MaterialDialog(it).apply {
            title(null, text = "提示")
            message(null, text = TextColorUtils.instance.colorRange("您确定要删除缓存数据吗？", it.resources.getColor(R.color.gray_6), 0, 12))
            negativeButton(null, text = TextColorUtils.instance.color("取消", it.resources.getColor(R.color.gray_9)))
            positiveButton(null, text = TextColorUtils.instance.color("确定", it.resources.getColor(R.color.red_fa7268))) {
                with(ActivityTracker.holder.current()) {
                    CleanDataUtils.clearAllCache(this)
                    mBinding.tvCache.text = CleanDataUtils.getTotalCacheSize(this)
                    ToastUtil.toastSuccess("缓存清理完成")
                }
            }
            this.lifecycleOwner(this@DSPersonalFragment)
            cornerRadius(DensityUtil.instance.dp(2), null)
            cancelable(false)
        }.show()
    }


    /**
     * Handles each row tap. The balance, personal-info and bank rows first run the Session auth
     * check: authed users go to the target screen, a cancelled check does nothing, and any other
     * status opens IDFragment. New screens start from the parent fragment, which is cast to
     * SupportFragment.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_logout -> { // 退出登录
                val it = context!!
                MaterialDialog(it).apply {
                    title(null, text = "提示")
                    message(null, text = "确定退出账号吗?")
                    negativeButton(null, text = TextColorUtils.instance.color("取消", it.resources.getColor(R.color.gray_9)))
                    positiveButton(null, text = TextColorUtils.instance.color("退出登录", it.resources.getColor(R.color.blue_3a75f3))) {
                        // Pops back to DSMainFragment and keeps it, then the app router opens the
                        // login screen.
                        popTo(DSMainFragment::class.java, false)
                        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
                    }

                    // This dialog is bound to the activity lifecycle; the other dialogs here are
                    // bound to the fragment.
                    this.lifecycleOwner(activity)
                    cornerRadius(DensityUtil.instance.dp(2), null)
                    cancelable(false)
                }.show()
            }
            R.id.ll_online -> { // 在线客服
                val it = context!!
                MaterialDialog(it).apply {
                    title(null, text = "提示")
                    // The range 6 to 11 colors the five-digit number that follows the
                    // six-character prefix.
                    message(null, text = TextColorUtils.instance.colorRange("拨打客服电话90123", it.resources.getColor(R.color.red_f94945), 6, 11))
                    negativeButton(null, text = TextColorUtils.instance.color("取消", it.resources.getColor(R.color.gray_9)))
                    positiveButton(null, text = TextColorUtils.instance.color("拨打", it.resources.getColor(R.color.blue_3a75f3))) {
                        callPhoneWithoutPermission("90123")
                    }

                    this.lifecycleOwner(this@DSPersonalFragment)
                    cornerRadius(DensityUtil.instance.dp(2), null)
                    cancelable(false)
                }.show()
            }
            R.id.ll_reset -> {   //  重置密码
                ResetPwdFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.rl_balance -> {
                Session.holder.current().checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        if (authStatus == AuthCallback.AuthStatus.AUTHED) {
                            val bundle = Bundle()
                            // The keyAppType "DSBX" is passed on to AccountFragment.
                            bundle.putString("keyAppType", "DSBX")
                            AccountFragment.newInstance(parentFragment as SupportFragment, bundle)
                        } else if (authStatus != AuthCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            R.id.rl_personal -> {
                Session.holder.current().checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        if (authStatus == AuthCallback.AuthStatus.AUTHED) {
                            DSPersonalInfoFragment.newInstance(parentFragment as SupportFragment, null)
                        } else if (authStatus != AuthCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            R.id.ll_about_us -> {
                AboutUsFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_bank -> {   //  银行卡
                Session.holder.current().checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        if (authStatus == AuthCallback.AuthStatus.AUTHED) {
                            // An authed user with no bound card is sent to IDFragment, not
                            // BankFragment.
                            if (Session.holder.current().USER_SETTLE_STATUS == "已绑定") {
                                BankFragment.newInstance(parentFragment as SupportFragment, null)
                            } else {
                                IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        } else if (authStatus != AuthCallback.AuthStatus.AUTH_CANCEL) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            R.id.iv_msg -> {
                MessageFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_cache -> {   //  缓存
                clearCache()
            }
            R.id.ll_feedback -> {
                FeedbackFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_safe -> {
                SafeSettingFragment.newInstance(parentFragment as SupportFragment, null)
            }
            R.id.ll_update -> {
                // Asks Bugly's Beta module to check for an app upgrade.
                Beta.checkUpgrade()
            }
        }
    }

}
