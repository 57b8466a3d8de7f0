/*
 * Runs the agent home screen: a pull-to-refresh starts with versionAudit, and the notice, menu,
 * activity, user-info and signing requests then report back through callbacks or the HomeView
 * methods. Finished requests call finishOne, which counts finishCount down; at zero or below it
 * shows the collected errors once and stops the refresh. Menu and banner clicks pass through a
 * real-name check and a third-party authorization query before a native screen or an H5 page
 * opens. Banners that need a protocol check their signing status first. The menu and assistant
 * lists live here and are refilled in place, because the adapters hold the same list objects.
 */
package com.fenvetix.ztk.ui.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.HomeActivitiesAdapter
import com.fenvetix.ztk.adapter.HomeAddsAdapter
import com.fenvetix.ztk.adapter.HomeTopAdapter
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.databinding.FragmentHomeBinding
import com.fenvetix.ztk.dialog.AdDialog
import com.fenvetix.ztk.dialog.SignDialog
import com.fenvetix.ztk.model.resp.AgentAssistantActivityBean
import com.fenvetix.ztk.model.resp.CardSignStatusBean
import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.fenvetix.ztk.model.resp.HomeAgentBaseBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.presenter.impl.HomePresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.ui.MessageFragment
import com.fenvetix.ztk.ui.WithdrawFragment
import com.fenvetix.ztk.ui.home.company.CompaniesFragment
import com.fenvetix.ztk.ui.home.merchant.MerchantFragment
import com.fenvetix.ztk.ui.home.terminal.TerminalFragment
import com.fenvetix.ztk.ui.home.terminal.TerminalStatisticsFragment
import com.fenvetix.ztk.ui.personal.AccountFragment
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.util.listener.RealNameCheckCallback
import com.fenvetix.ztk.views.HomeView
import com.fenvetix.ztk.viewmodel.HomeModel
import com.google.gson.JsonObject
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.Session
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response
import java.util.TreeMap

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeModel>(), HomeView {

    /**
     * Created in onViewCreated and used with !! by onBannerClick, so that path needs the view to
     * be created first.
     */
    var mPresenter: HomePresenter? = null

    /** Home requests still running; errors are shown and the refresh ends when it reaches 0. */
    var finishCount: Int = 0

    /**
     * Error messages gathered during one refresh, without duplicates; showErrors shows them
     * together and clears the list.
     */
    val mErrors = ArrayList<String>()

    var mValueAnimator: ValueAnimator? = null

    var mActivitiesList: MutableList<HomeActivityBean> = ArrayList()

    var mActivitiesAdapter: HomeActivitiesAdapter? = null

    var mAdMap: TreeMap<String, MutableList<HomeActivityBean>>? = null

    /** TPAD online-signing status, set by index(). */
    var mSignStatusBean: SignStatusBean? = null

    /**
     * The same list object is handed to HomeTopAdapter in onViewCreated. getAgentAppMenu must
     * therefore clear and refill it rather than assign a new list, or the grid would keep showing
     * the old rows.
     */
    private val mMenuList = ArrayList<FunctionBean>()

    /**
     * Shared the same way with the banner's HomeAddsAdapter; getHomeActivity refills it in place.
     */
    private val mAssistantList = ArrayList<AgentAssistantActivityBean>()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getVariableId(): Int = 12

    override fun needSetStatusHeight(): Boolean = false

    override fun statusBarColor() = R.color.transparent

    /**
     * The notice switcher flips only while the fragment is started; onStop halts it so it does not
     * keep animating off screen.
     */
    override fun onStart() {
        super.onStart()
        mBinding.tsNotice.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mBinding.tsNotice.stopFlipping()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SwipeUtil.initHeader(mBinding.header)
        mPresenter = HomePresenter(this)

        // Four columns per row for the function menu.
        mBinding.recyclerTop.layoutManager = GridLayoutManager(context!!, 4)
        mBinding.recyclerTop.adapter = HomeTopAdapter(mMenuList, R.layout.item_ds_home_top, MenuItemBinder(this))
        mBinding.banner.setAdapter(HomeAddsAdapter(mAssistantList, 5))

        mBinding.flArrow.setOnClickListener(MenuToggleClickListener(this))
        mBinding.ivMsg.setOnClickListener(this)
        mBinding.tvWithdraw.setOnClickListener(this)
        mBinding.tvWithdrawNew.setOnClickListener(this)
        mBinding.tvWithdrawNewTop.setOnClickListener(this)
        mBinding.tvIncomeDetail.setOnClickListener(this)
        mBinding.llCreate.setOnClickListener(this)
        mBinding.llCreateNew.setOnClickListener(this)
        mBinding.llCreateNewTop.setOnClickListener(this)

        // Pull-to-refresh and the automatic refresh below both go through versionAudit, so every
        // reload starts with the audit request.
        mBinding.swipeLayout.setOnRefreshListener { versionAudit() }
        mBinding.swipeLayout.autoRefresh()
    }

    override fun doAfterAnim() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Screens open from the parent SupportFragment, so this fragment has to be hosted inside
        // one for the cast to succeed.
        val parent = parentFragment as SupportFragment
        when (v!!.id) {
            R.id.iv_msg -> MessageFragment.newInstance(parent, null)
            //提现
            R.id.tv_withdraw, R.id.tv_withdraw_new, R.id.tv_withdraw_new_top -> Session.getInstance().checkAuth(object : AuthCheckCallback {
                override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                    // Only AUTHED opens the withdrawal screen and only AUTH_NO opens identity
                    // verification; any other status does nothing.
                    if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                        WithdrawFragment.newInstance(parent, null)
                    } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                        IDFragment.newInstance(parent, null)
                    }
                }
            })
            //收益明细
            R.id.tv_income_detail -> AccountFragment.newInstance(parent, null)
            //新增商户
            R.id.ll_create, R.id.ll_create_new, R.id.ll_create_new_top -> Session.getInstance().checkAuth(object : AuthCheckCallback {
                override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                    if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                        val bundle = Bundle()
                        // The web page opens in merchant registration mode: the bundle holds the
                        // title text plus register=true, and no URL.
                        bundle.putString("key_web_title", "商户入网")
                        bundle.putBoolean("register", true)
                        WebFragment.startForResult(parent, bundle)
                    } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                        IDFragment.newInstance(parent, null)
                    }
                }
            })
        }
    }

    /** Starts the home refresh: the audit status first, then every home request (VersionAuditCallback). */
    fun versionAudit() {
        val map = TreeMap<String, String>()
        // The audit request sends the OS type, the app type and a fixed version string.
        map["osType"] = "android"
        map["appType"] = "ZTK"
        map["version"] = "1.0.4"
        TokenRefreshHelper.request(ApiClient.retrofit().versionAudit(map), VersionAuditCallback(this), this, null)
    }

    /** 滚动公告 */
    fun getNotice() {
        TokenRefreshHelper.request(ApiClient.retrofit().getNotice(), object : ResultCallback<List<JsonObject>, Response<List<JsonObject>>>() {
            override fun onSuccess(model: List<JsonObject>) {
                // Old notice views are removed first, so a repeated refresh does not stack
                // duplicates.
                mBinding.tsNotice.removeAllViews()
                for (notice in model) {
                    // Each notice becomes a single-line TextView showing its title field.
                    val tv = TextView(context)
                    tv.text = notice["title"].asString
                    tv.setSingleLine()
                    mBinding.tsNotice.addView(tv)
                }
                // An empty list hides the whole notice strip rather than leaving an empty
                // switcher.
                mBinding.llHomeNotice.visibility = if (model.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFailure(message: String?) = addError(message)

            override fun onFinish() = finishOne()
        }, this, null)
    }

    /** 首页功能菜单 */
    fun getAgentAppMenu() {
        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAppMenu(), object : ResultCallback<List<FunctionBean>, Response<List<FunctionBean>>>() {
            override fun onSuccess(model: List<FunctionBean>) {
                // clear then addAll keeps the adapter's list reference. For example, a reply with
                // 6 functions fills the 4-column grid in two rows.
                mMenuList.clear()
                mMenuList.addAll(model)
                mBinding.recyclerTop.adapter!!.notifyDataSetChanged()
            }

            override fun onFailure(message: String?) = addError(message)

            override fun onFinish() = finishOne()
        }, this, null)
    }

    /** 轮播图(key "1")与弹窗广告(key "2") */
    fun getHomeActivities() {
        TokenRefreshHelper.request(ApiClient.retrofit().getHomeActivities(), GetHomeActivitiesCallback(this), this, null)
    }

    /** 代理助手活动 */
    fun getHomeActivity() {
        TokenRefreshHelper.request(ApiClient.retrofit().getHomeActivity(), object : ResultCallback<List<AgentAssistantActivityBean>, Response<List<AgentAssistantActivityBean>>>() {
            override fun onSuccess(model: List<AgentAssistantActivityBean>) {
                mAssistantList.clear()
                mAssistantList.addAll(model)
                // The banner is hidden when no assistant activity came back.
                mBinding.banner.visibility = if (mAssistantList.isEmpty()) View.GONE else View.VISIBLE
                mBinding.banner.adapter.notifyDataSetChanged()
            }

            override fun onFailure(message: String?) = addError(message)

            override fun onFinish() = finishOne()
        }, this, null)
    }

    /** Menu click: real-name check by rightType, then goFunction. */
    fun onClickMain(functionBean: FunctionBean) {
        checkRealName(functionBean.rightType, object : RealNameCheckCallback {
            override fun onNotNeedRealNameCallback() {
                goFunction(functionBean, null)
            }
        }, object : AuthCheckCallback {
            override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                // Only AUTHED opens the function; AUTH_NO opens identity verification and other
                // statuses leave the user where they are.
                if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                    goFunction(functionBean, null)
                } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                    IDFragment.newInstance(parentFragment as SupportFragment, null)
                }
            }
        })
    }

    /**
     * Native business screens open by their menu tag; every other function asks whether the
     * third-party data authorization is needed before its H5 page opens (GoFunctionCallback).
     */
    fun goFunction(functionBean: FunctionBean, dialog: LoadingDialog?) {
        val parent = parentFragment as SupportFragment
        // These four tags open native screens directly and need no third-party query.
        when (functionBean.menuTag) {
            "TERMINAL" -> TerminalFragment.newInstance(parent, null)
            "MERCHANT" -> MerchantFragment.newInstance(parent, null)
            "COMPANY" -> CompaniesFragment.newInstance(parent, null)
            "TERMINAL_STATISTICS" -> TerminalStatisticsFragment.newInstance(parent, null)
            else -> {
                val map = TreeMap<String, String>()
                map["menuTag"] = functionBean.menuTag
                // The loading dialog is reused when the caller passed one, otherwise a new one is
                // made. GoFunctionCallback takes it over, which is why the method returns before
                // the dismiss below.
                TokenRefreshHelper.request(ApiClient.retrofit().queryThirdAuth(map),
                    GoFunctionCallback(this, functionBean, dialog ?: DialogUtil.getLoadingDialog(fragmentManager)), this, null)
                return
            }
        }
        // Reached only for the native tags; it dismisses a dialog handed in by
        // onSignOnlineStatusSucc, if any.
        dialog?.dismiss()
    }

    /** The user agreed to the third-party authorization of a menu function: record it, then open the page. */
    fun authThird(functionBean: FunctionBean) {
        val dialog = DialogUtil.getLoadingDialog(fragmentManager)
        val map = TreeMap<String, String>()
        map["menuTag"] = functionBean.menuTag
        TokenRefreshHelper.request(ApiClient.retrofit().authThird(map), object : ResultCallback<Any, Response<Any>>() {
            override fun onSuccess(model: Any) {
                val bundle = Bundle()
                bundle.putString("keyWebUrl", functionBean.htmlUrl)
                bundle.putString("key_web_title", functionBean.menuName)
                WebFragment.startForResult(parentFragment as SupportFragment, bundle)
            }

            // Empty or null messages are not shown; the dialog still closes in onFinish either
            // way.
            override fun onFailure(message: String?) {
                if (!TextUtils.isEmpty(message)) ToastUtil.toastError(message!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }, this, null)
    }

    /** The user agreed to the third-party authorization of a banner: record it, then open it (AuthBannerThirdCallback). */
    fun authBannerThird(bean: HomeActivityBean) {
        val dialog = DialogUtil.getLoadingDialog(fragmentManager)
        val map = TreeMap<String, String>()
        // An activity without ext or authType sends an empty menuTag.
        map["menuTag"] = bean.ext?.authType ?: ""
        TokenRefreshHelper.request(ApiClient.retrofit().authThird(map), AuthBannerThirdCallback(bean, dialog), this, null)
    }

    /**
     * Banner, pop-up ad or push click: online signing first when the activity needs a protocol,
     * then the real-name check when it needs authorization, then the page (GoBannerFunctionCallback).
     */
    fun onBannerClick(bean: HomeActivityBean) {
        val ext = bean.ext
        // A protocol requirement wins over authorization: when both flags are set, only the
        // signing status request runs here.
        if (ext != null && ext.isNeedProtocol) {
            val map = TreeMap<String, String>()
            map["businessCode"] = ext.protocolType ?: ""
            // businessCode falls back to an empty string when protocolType is null.
            mPresenter!!.bannerStatusV2(map, bean, DialogUtil.getLoadingDialog(fragmentManager))
        } else if (ext != null && ext.isNeedAuth) {
            checkRealName(ext.authType ?: "", object : RealNameCheckCallback {
                override fun onNotNeedRealNameCallback() {
                    goBannerFunction(bean)
                }
            }, object : AuthCheckCallback {
                override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                    if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                        goBannerFunction(bean)
                    } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                        IDFragment.newInstance(parentFragment as SupportFragment, null)
                    }
                }
            })
        } else {
            goBannerFunction(bean)
        }
    }

    /**
     * Queries whether the banner's authType needs third-party authorization;
     * GoBannerFunctionCallback gets a fresh loading dialog to close.
     */
    private fun goBannerFunction(bean: HomeActivityBean) {
        val map = TreeMap<String, String>()
        map["menuTag"] = bean.ext?.authType ?: ""
        TokenRefreshHelper.request(ApiClient.retrofit().queryThirdAuth(map),
            GoBannerFunctionCallback(this, bean, DialogUtil.getLoadingDialog(fragmentManager)), this, null)
    }

    /** Pop-up ads (or the first banner when it has an animation), once per login. */
    fun showPop(list: List<HomeActivityBean>?) {
        // Null or empty lists show nothing; otherwise only the first entry becomes the ad.
        if (list.isNullOrEmpty()) return
        // The dialog sits in a mutable holder so that PopAnimatorListener and EndAnimationCallback
        // can reach it later through listener.dialog.element and dismiss it.
        val dialog = kotlin.jvm.internal.Ref.ObjectRef<AdDialog?>()
        dialog.element = AdDialog().setAd(list[0].imageUrl, View.OnClickListener { onBannerClick(list[0]) })
        dialog.element!!.show(fragmentManager!!, "adDialog")
        // The ad closes by itself after a while (PopAnimatorListener decides how).
        val closeTimer = ValueAnimator.ofInt(0, 1)
        // The 0-to-1 int animator only serves as a 3-second timer for PopAnimatorListener.
        closeTimer.duration = 3000L
        closeTimer.addListener(PopAnimatorListener(this, list, dialog))
        closeTimer.start()
    }

    /** Shrinks the ad image onto the banner, then reports through callback. */
    fun playAnimator(view: View, target: View, callback: android.animation.Animator.AnimatorListener) {
        // margin is the free vertical space in the parent, halved for each listener. For example,
        // a 1000 px parent around a 600 px image gives 400, so each listener receives 200.
        val margin = (view.parent as View).height - view.height
        val animator = ValueAnimator.ofInt(view.width, target.width)
        animator.addUpdateListener(PlayAnimatorWidthListener(view.width, target, view, margin / 2))
        val heightAnimator = ValueAnimator.ofInt(view.height, target.height)
        heightAnimator.addUpdateListener(PlayAnimatorHeightListener(view.height, target, view, margin / 2))
        // Only the height animator carries callback; both animators run 500 ms side by side, so
        // its end marks the end of the whole shrink.
        heightAnimator.addListener(callback)
        animator.duration = 500L
        heightAnimator.duration = 500L
        animator.start()
        heightAnimator.start()
    }

    /** True when any businessCodeSign entry asks for TPAD signing. */
    fun needPadSign(): Boolean = needSign("TPAD")

    /** True when any businessCodeSign entry asks for credit-card signing. */
    fun needCardSign(): Boolean = needSign("CREDIT_CARD")

    private fun needSign(businessCode: String): Boolean {
        // No user info or no businessCodeSign list means no signing is needed.
        val array = Session.userInfo.userInfoModel?.businessCodeSign ?: return false
        for (db in array) {
            // Entries missing either key are skipped instead of failing.
            if (db.get("businessCode") == null || db.get("need") == null) continue
            // The first match wins. For example, entries [{TPAD, need false}, {TPAD, need true}]
            // give true at the second one.
            if (db["businessCode"].asString == businessCode && db["need"].asBoolean) return true
        }
        return false
    }

    /** The signing prompt: real-name check first (SignAuthWithBeanListener). */
    fun showSign(functionBean: FunctionBean?, signStatusBean: SignStatusBean?) {
        // Signing goes through Session's authentication check first, and its result goes to
        // SignAuthWithBeanListener together with the status bean.
        Session.getInstance().checkAuth(SignAuthWithBeanListener(this, signStatusBean))
    }

    fun checkRealName(authType: String, callback: RealNameCheckCallback, authCallback: AuthCheckCallback) {
        // Only the exact string "REAL_NAME" goes through Session's authentication check; any other
        // value, an empty string included, calls onNotNeedRealNameCallback at once.
        when (authType) {
            "REAL_NAME" -> Session.getInstance().checkAuth(authCallback)
            else -> callback.onNotNeedRealNameCallback()
        }
    }

    /** Location permission was granted: the coordinates the H5 pages read are taken from the last known location. */
    fun readLocation() {
        val manager = context!!.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        // A SecurityException when location permission is missing is swallowed, leaving any
        // earlier coordinates in Session unchanged; with no cached location they are not touched
        // either.
        try {
            // getProviders(true) lists only enabled providers; the first one with a cached
            // location wins and the loop stops.
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                Session.userInfo.LOCATION_LATITUDE = location.latitude.toString()
                Session.userInfo.LOCATION_LONGITUDE = location.longitude.toString()
                break
            }
        } catch (e: SecurityException) {
        }
    }

    fun addError(message: String?) {
        // Null, empty and already collected messages are ignored, so two requests failing with the
        // same text produce one line in the toast.
        if (!TextUtils.isEmpty(message) && !mErrors.contains(message)) {
            mErrors.add(message!!)
        }
    }

    fun finishOne() {
        // Finished requests count down. At zero or below, each further call shows errors again and
        // ends the refresh again, with showErrors returning early once the list is empty.
        finishCount--
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * Synchronized on the fragment, so toasting and clearing mErrors happen as one step.
     */
    @Synchronized
    fun showErrors() {
        if (mErrors.size == 0) return
        // All collected messages go into a single toast, one per line.
        ToastUtil.toastError(mErrors.joinToString("\n"))
        mErrors.clear()
    }

    override fun onHomeAgentBaseSucc(homeAgentBaseBean: HomeAgentBaseBean) {
        // The bean is kept on the view model before the three amounts are shown; each amount is
        // turned into a string before formatting.
        mViewModel!!.homeAgentBaseBean = homeAgentBaseBean
        mBinding.cvFr.text = AmountUtil.formatAmount("" + homeAgentBaseBean.profitAmount)
        mBinding.cvReturn.text = AmountUtil.formatAmount("" + homeAgentBaseBean.returnAmount)
        mBinding.cvIncome.text = AmountUtil.formatAmount("" + homeAgentBaseBean.incomeAmount)
    }

    override fun onHomeAgentBaseFailed(message: String) = addError(message)

    override fun onProtocolCheckSucc(json: JsonObject) {
    }

    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        // Any unread count above 0 switches the message icon; 0 or below restores the default one.
        if (noticeInfoUnReadBean.getUnRead().toInt() > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onNoticeInfoUnReadFailed(message: String) = addError(message)

    /**
     * Unread-count requests also count down toward the end of the refresh.
     */
    override fun onNoticeInfoUnReadFinish() = finishOne()

    /** Signing status of a business (AdClickListener): signed goes on, otherwise the signing prompt. */
    override fun onSignOnlineStatusSucc(signStatusBean: SignStatusBean, functionBean: FunctionBean, dialog: LoadingDialog) {
        if (signStatusBean.signStatus == "SUCCESS") {
            // The open loading dialog is handed to goFunction, which closes it for native screens
            // or passes it on to the third-party query.
            goFunction(functionBean, dialog)
        } else {
            // The dialog is closed first because showSign starts its own flow.
            dialog.dismiss()
            showSign(functionBean, signStatusBean)
        }
    }

    override fun onUserInfoSucc(userInfoBean: UserInfoBean) {
        // Session is updated before needPadSign runs, since that check reads userInfoModel;
        // swapping the order would test the previous user data.
        Session.userInfo.userInfoModel = userInfoBean
        Session.userInfo.USER_IS_AUTH = userInfoBean.realNameStatus
        Session.userInfo.USER_SETTLE_STATUS = userInfoBean.settleStatus
        (parentFragment as MainFragment).setTabClickAble(!needPadSign())
    }

    override fun onUserInfoFailed(message: String) = addError(message)

    override fun onUserInfoFinish() = finishOne()

    /** TPAD signing status: unsigned agents get the signing prompt (SignClickCallback). */
    override fun onIndexSucc(signStatusBean: SignStatusBean) {
        // Kept even when signed, so later code can read the latest TPAD status.
        mSignStatusBean = signStatusBean
        if (signStatusBean.signStatus != "SUCCESS") {
            // An unsigned agent gets a signing dialog that cannot be dismissed by cancelling.
            val signDialog = SignDialog().setCallBack(SignClickCallback(this, signStatusBean)).cancelAble(false)
            signDialog.show(fragmentManager!!, "signDialog")
        }
    }

    override fun onIndexFailed(message: String) = addError(message)

    override fun onIndexFinish() = finishOne()

    /** Credit-card signing status of a banner: signed opens it, otherwise the signing prompt. */
    override fun onCardSignSucc(cardSignStatusBean: CardSignStatusBean, homeActivityBean: HomeActivityBean?, map: Map<String, String>) {
        // A null activity bean with a signed status does nothing.
        if (cardSignStatusBean.signStatus == "SUCCESS") {
            if (homeActivityBean != null) goBannerFunction(homeActivityBean)
        } else {
            // Unlike the TPAD prompt, this credit-card signing dialog can be cancelled.
            val signDialog = SignDialog(true).setCallBack(CardSignClickListener(this, cardSignStatusBean)).cancelAble(true)
            signDialog.show(fragmentManager!!, "signDialog")
        }
    }

    override fun onCardSignFinish() {
    }

    /**
     * A presenter request's generic finish counts down like the others.
     */
    override fun onFinish() = finishOne()
}
