/*
 * Hosts the home, proxy and personal tab fragments in one container and swaps them from a bottom
 * radio group, and handles the push and notification prompts around them. onViewCreated builds and
 * loads the three tabs and wires the tab listener. It also schedules a one-time upgrade check,
 * locks the tabs while a TPAD sign is pending, and subscribes to push events and a push broadcast
 * receiver, which onDestroyView releases. From the second resume on, getPushStatus reads the
 * server push switch and then asks the user either to enable app push or to enable system
 * notifications. Both prompts share the "confirmDialog" tag, so at most one is on screen, and
 * per-agent cache keys limit how often they appear.
 */
package com.fenvetix.ztk.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.core.view.get

import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.bean.event.UPushEvent
import com.fenvetix.ztk.databinding.FragmentMainBinding
import com.fenvetix.ztk.dialog.ConfirmDialog
import com.fenvetix.ztk.services.MessageReceiver
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.model.resp.ExtJson
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.fenvetix.ztk.ui.home.HomeFragment
import com.fenvetix.ztk.ui.personal.PersonalFragment
import com.fenvetix.ztk.ui.proxy.ProxyFragment
import com.fenvetix.ztk.util.BadgerManger
import com.fenvetix.ztk.util.NotificationUtil
import com.fenvetix.ztk.util.PushUtil
import com.fenvetix.ztk.viewmodel.MainModel
import com.velrorio.base.BaseFragment
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.RxBus
import com.velrorio.base.util.Session

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator

import me.yokeyword.fragmentation.SupportFragment

import org.json.JSONObject

import retrofit2.Response

import rx.Subscription

import java.util.TreeMap

class MainFragment : BaseFragment<FragmentMainBinding, MainModel>() {
    /**
     * Created on the first setHomeDrawable call and reused afterwards as the home tab's top icon.
     */
    private var mDrawableHome: Drawable? = null
    /**
     * Index into mFragments of the visible tab; the tab listener hides the fragment at this index
     * before overwriting it.
     */
    var mCurrentIndex = 0
    /**
     * Filled in onViewCreated as home, proxy, personal, the same order as the radio buttons, so
     * one index serves both.
     */
    var mFragments = arrayOfNulls<SupportFragment>(3)
    /**
     * Subscriptions added in initPush and unsubscribed and cleared in onDestroyView.
     */
    private val mRxList = ArrayList<Subscription>()
    /**
     * Registered in initPush and unregistered in onDestroyView, so each view creation pairs one
     * register with one unregister.
     */
    private val mBroadcastReceiver = MessageReceiver()

    /**
     * 检查消息通知
     */
    private fun checkAppNotification() {
        val now = System.currentTimeMillis()

        //2天一次
        val lastTime = CacheUtil.getInstance()
            .getProperty("notificationTime" + Session.userInfo.userInfoModel?.agentNo, 0L)
        // The key is per agent number and defaults to 0, so the first check always passes; after
        // that the prompt returns only after 48 hours (172,800,000 ms).
        if (now - lastTime > 48 * 60 * 60 * 1000) {
            // Returns without saving a timestamp, so the 48-hour check runs again on a later
            // resume.
            if (fragmentManager?.findFragmentByTag("confirmDialog") != null) {
                return
            }
            // The timestamp is saved before the dialog shows, so refusing still suppresses the
            // prompt for the next 48 hours.
            CacheUtil.getInstance()
                .setProperty("notificationTime" + Session.userInfo.userInfoModel?.agentNo, System.currentTimeMillis())
            ConfirmDialog()
                .setTitle("消息通知")
                .setOk("打开")
                .setCancel("拒绝")
                .cancelAble(false)
                .setTips("为了您能够更好的获取业务变动的消息通知，您需要打开消息通知")
                .setCallBack(object : HandleCallBack {
                    override fun onHandle(action: String) {
                        // Only "ok" is handled; any other action just closes the dialog.
                        when (action) {
                            "ok" -> {
                                val map = TreeMap<String, Any>()
                                map["name"] = "PUSH_MESSAGE"
                                map["onOff"] = true
                                // Turns the server's PUSH_MESSAGE switch on; on success the local
                                // flag is set, push starts, and the system permission check
                                // follows, because the OS can still block notifications.
                                TokenRefreshHelper.request(ApiClient.recreateUser().functionSwitch(map), object :
                                    ResultCallback<Unit, Response<Unit>>() {
                                    override fun onSuccess(model: Unit) {
                                        Session.userInfo.pushStatus = true
                                        PushUtil.startPush()
                                        checkSysNotification()
                                    }

                                    override fun onFailure(message: String?) {
                                        ToastUtil.toastWaring(message)
                                    }

                                    override fun onFinish() {}
                                }, this@MainFragment, null)
                            }
                        }
                    }
                })
                .show(fragmentManager!!, "confirmDialog")
        }
    }

    /**
     * Prompts only when the OS blocks notifications for the top activity and this agent's
     * "notification" flag is unset; the empty branch means nothing is needed.
     */
    fun checkSysNotification() {
        //系统通知权限
        if (NotificationUtil.isNotifyEnabled(ActivityTracker.topActivity())
            || CacheUtil.getInstance().getProperty("notification" + Session.userInfo.userInfoModel?.agentNo, false)
        ) {

        } else {
            if (fragmentManager?.findFragmentByTag("confirmDialog") != null) {
                return
            }
            // The flag is set before the dialog shows, so each agent sees this prompt once for as
            // long as the cache keeps the flag.
            CacheUtil.getInstance()
                .setProperty("notification" + Session.userInfo.userInfoModel?.agentNo, true)
            ConfirmDialog()
                .setTitle("消息通知")
                .setOk("前往")
                .setCancel("拒绝")
                .setTips("您未开启系统通知权限，请前往开启")
                .cancelAble(false)
                .setCallBack(object : HandleCallBack {
                    override fun onHandle(action: String) {
                        when (action) {
                            "ok" -> {
                                // Opens the system notification settings; the next resume runs
                                // getPushStatus again and rechecks the permission.
                                NotificationUtil.goNotificationSetting(context)
                            }
                        }
                    }
                })
                .show(fragmentManager!!, "confirmDialog")
        }
    }

    /**
     * 推送功能
     */
    private fun initPush() {

        //自定义推送回调
        mRxList.add(RxBus.getInstance().toObservable(UPushEvent::class.java).subscribe { o ->
            startActivity(Intent(activity, MainActivity::class.java))
            // Runs 1000 ms after MainActivity is started; the context check drops the event if the
            // fragment has been detached by then.
            mBinding.container.postDelayed({
                if (context == null){
                    return@postDelayed
                }
                val uPushEvent = o as UPushEvent
                val body = uPushEvent.body
                // JSONObject throws JSONException if the body is not valid JSON.
                val jsonObject = JSONObject(body!!)
                // Decrements the shared push count and writes it back to the app badge.
                BadgerManger.sPushNum--
                BadgerManger.addBadgerNum(context, BadgerManger.sPushNum)
                // optString returns "" for a missing key, so a payload without a known action
                // falls through to the banner branch.
                if (jsonObject.optString("action") == "message_detail") { //消息推送
                    val bundle = Bundle()
                    bundle.putString("messageId", jsonObject.optString("id"))
                    bundle.putString("messageType", jsonObject.optString("type"))
                    // The message page is opened over whatever fragment is on top, not necessarily
                    // this one.
                    val tmp = ActivityTracker.topActivity()!!.topFragment as SupportFragment
                    MessageWebFragment.newInstance(tmp, bundle)
                } else if (jsonObject.optString("action") == "home") {
                    popTo(MainFragment::class.java, false)
                } else {
                    // Any other action is turned into a type-1 banner built from the payload and
                    // handed to the home tab's banner click handling.
                    val bannerBean = HomeActivityBean()
                    bannerBean.title = jsonObject.optString("title")
                    bannerBean.name = jsonObject.optString("name")
                    bannerBean.type = 1
                    bannerBean.path = jsonObject.optString("url")
                    val extJson = ExtJson()
                    // Absent flags default to false, so by default no auth or protocol step is
                    // requested.
                    extJson.isNeedAuth = jsonObject.optBoolean("needAuth", false)
                    extJson.authType = jsonObject.optString("authType")
                    extJson.isNeedProtocol = jsonObject.optBoolean("needProtocol", false)
                    extJson.protocolType = jsonObject.optString("protocolType")
                    bannerBean.ext = extJson
                    if (mFragments.isEmpty()) return@postDelayed
                    // Any exception from the cast or from onBannerClick is swallowed.
                    try {
                        val fragment = mFragments[0] as HomeFragment?
                        fragment?.onBannerClick(bannerBean)
                    } catch (e: Exception) {
                    }
                }
            }, 1000)
        })

        // 推送消息广播注册
        val intentFilter = IntentFilter()
        // Both broadcast actions go to the same receiver.
        intentFilter.addAction("push_message")
        intentFilter.addAction("push_message_arrived")
        context!!.registerReceiver(mBroadcastReceiver, intentFilter)
    }

    var isFirst = true
    /**
     * True if any businessCodeSign entry has businessCode "TPAD" and need true; entries missing
     * either key are skipped, and a null model or list gives false.
     */
    private fun needPadSign(): Boolean {
        val userInfo = Session.userInfo
        userInfo.userInfoModel ?: return false
        if (userInfo.userInfoModel?.businessCodeSign == null) return false
        val array = userInfo.userInfoModel?.businessCodeSign
        var needSign = false
        if (array != null) {
            for (db in array) {
                if (db.get("businessCode") == null || db.get("need") == null) continue
                if (db["businessCode"].asString == "TPAD" && db["need"].asBoolean) {
                    // The loop never resets the flag, so one matching entry is enough whatever
                    // follows.
                    needSign = true
                }
            }
        }
        return needSign
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the visible tab; this depends on onViewCreated having filled
        // every slot.
        mFragments[mCurrentIndex]!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun getVariableId(): Int {
        return 21
    }

    override fun doAfterAnim() {}
    override fun onDestroyView() {
        for (rx in mRxList) {
            rx.unsubscribe()
        }
        mRxList.clear()
        context!!.unregisterReceiver(mBroadcastReceiver)
        super.onDestroyView()
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped, and every later one refetches the switch, for example after
        // returning from system settings.
        if (!isFirst) {
            getPushStatus()
        }
        isFirst = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeDrawable()
        val homeFragment = HomeFragment()
        val proxyFragment = ProxyFragment()
        val selfFragment = PersonalFragment()
        mFragments[0] = homeFragment
        mFragments[1] = proxyFragment
        mFragments[2] = selfFragment
        // Position 0 is shown, and the proxy and personal tabs are added hidden.
        loadMultipleRootFragment(
            R.id.host_fragment,
            0,
            mFragments[0],
            mFragments[1],
            mFragments[2]
        )
        fragmentAnimator = DefaultHorizontalAnimator()
        // 底部导航点击
        mBinding.radioTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_tab_home -> {
                    // mCurrentIndex still holds the old tab here, so it must be updated only after
                    // showHideFragment.
                    showHideFragment(mFragments[0], mFragments[mCurrentIndex])
                    mCurrentIndex = 0
                    setHomeDrawable()
                }
                R.id.rb_tab_proxy -> {
                    showHideFragment(mFragments[1], mFragments[mCurrentIndex])
                    mCurrentIndex = 1
                    setHomeDrawable()
                }
                R.id.rb_tab_personal -> {
                    showHideFragment(mFragments[2], mFragments[mCurrentIndex])
                    mCurrentIndex = 2
                    setHomeDrawable()
                }
            }
            //统计点击底部每个按钮数量
            val map: MutableMap<String, String?> = LinkedHashMap()
            // Reads the tab label by child index, which relies on the radio children matching the
            // mFragments order.
            val button = mBinding.radioTab[mCurrentIndex] as RadioButton
            map["htkHomeBottomMenu"] = button.text.toString()
            MobclickAgent.onEvent(context, "htkPageEvent", map)
        }
        // 首次进入时延迟检查更新
        if (!Session.isGuideShown) {
            // Runs 2000 ms later; the flag is set only when the check really runs, so a detached
            // or finishing screen retries on the next creation.
            mBinding.container.postDelayed({
                if (!isDetached && activity != null && !activity!!.isFinishing) {
                    Beta.checkUpgrade(false, false)
                    Session.isGuideShown = true
                }
            }, 2000)
        }
        // Blocks every tab while a TPAD sign is required.
        setTabClickAble(!needPadSign())
        initPush()
    }

    override fun needSetStatusHeight(): Boolean {
        return false
    }

    /**
     * Only clickability changes; checked state and the visible fragment stay as they are.
     */
    fun setTabClickAble(clickAble: Boolean) {
        for (i in 0 until mBinding.radioTab.childCount) {
            val rb = mBinding.radioTab.getChildAt(i)
            rb.isClickable = clickAble
        }
    }

    // 获取开关
    fun getPushStatus() {
        val map = TreeMap<String, String>()
        map["name"] = "PUSH_MESSAGE"
        TokenRefreshHelper.request(ApiClient.recreateUser().functionSwitch(map), object :
            ResultCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                // If the server switch is on, push starts and the system permission is checked; if
                // off, the throttled app prompt is offered instead.
                Session.userInfo.pushStatus = model["onOff"].asBoolean
                if (Session.userInfo.pushStatus) {
                    PushUtil.startPush()
                    checkSysNotification()
                } else {
                    checkAppNotification()
                }
            }

            override fun onFailure(message: String?) {
                ToastUtil.toastWaring(message)
            }

            override fun onFinish() {}
        }, this, null)
    }

    private fun setHomeDrawable() {
        // The first call loads the selector and sets bounds of twice its intrinsic width; later
        // calls set intrinsic-size bounds for any index.
        if (mDrawableHome == null) {
            mDrawableHome = resources.getDrawable(R.drawable.selector_tab_home)
            mDrawableHome!!.setBounds(
                0,
                0,
                mDrawableHome!!.intrinsicWidth * 2,
                mDrawableHome!!.intrinsicHeight
            )
        } else if (mCurrentIndex == 0) {
            mDrawableHome!!.setBounds(
                0,
                0,
                mDrawableHome!!.intrinsicWidth,
                mDrawableHome!!.intrinsicHeight
            )
        } else {
            mDrawableHome!!.setBounds(
                0,
                0,
                mDrawableHome!!.intrinsicWidth,
                mDrawableHome!!.intrinsicHeight
            )
        }
        // setCompoundDrawables uses the bounds set above, unlike the intrinsic-bounds variant.
        mBinding.rbTabHome.setCompoundDrawables(null, mDrawableHome, null, null)
    }
}
