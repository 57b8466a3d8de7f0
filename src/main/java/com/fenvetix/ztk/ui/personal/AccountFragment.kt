/*
 * Shows the agent's account balance and links to withdrawal and statement pages, with two tabs for
 * the TPAD and CREDIT_CARD accounts. A pull-to-refresh fetches both accounts through
 * AccountPresenter. The presenter calls back onAgentAccountSucc, which caches each result and
 * draws it only if it belongs to the selected tab, and onAgentAccountFinish, which stops the
 * refresh spinner once both requests have ended. Switching tabs redraws from the cache, or fetches
 * that one account if nothing is cached yet. When the "keyAppType" argument is "DSBX", most
 * balance rows are hidden and refresh is turned off.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.bean.event.CashEvent
import com.fenvetix.ztk.databinding.FragmentAccountBinding
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.presenter.impl.AccountPresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.WithdrawFragment
import com.fenvetix.ztk.ui.withdraw.CheckWebFragment
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.AccountModel
import com.fenvetix.ztk.views.AccountView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment

import com.velrorio.base.util.RxBus
import com.velrorio.base.util.TextColorUtils
import com.velrorio.base.util.Session
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil

import java.util.ArrayList
import java.util.HashMap

import me.yokeyword.fragmentation.SupportFragment

import rx.Subscription

/**
 * @category 账户余额
 */
class AccountFragment : BaseFragment<FragmentAccountBinding, AccountModel>(), AccountView {

    /**
     * Code of the selected tab, starting on TPAD. onAgentAccountSucc compares each response's code
     * with it before drawing, and the two tab listeners change it.
     */
    var mBusinessCode = "TPAD"
    /**
     * Last TPAD and CREDIT_CARD results, kept so a tab switch can redraw without a request. Each
     * is null until its first successful response.
     */
    var mAccountBeanTPad: AccountBean? = null  //TPAD账户信息
    var mAccountBeanCard: AccountBean? = null  //卡账户信息
    /**
     * RxBus subscriptions opened in doAfterAnim and cancelled in onDestroy.
     */
    private val mRxList = ArrayList<Subscription>()
    /**
     * Counts the requests of one refresh that have not finished yet. For example, a refresh sets
     * it to 2, the TPAD finish drops it to 1, and the CREDIT_CARD finish drops it to 0, which ends
     * the spinner.
     */
    private var finishCount = 2
    var mPresenter: AccountPresenter? = null

    companion object {
        /**
         * Pushes a new instance on the given fragment's stack. The bundle may carry "keyAppType",
         * which onViewCreated and onClick read.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val to = AccountFragment()
            to.arguments = bundle
            fragment.start(to)
        }
    }

    override fun onprotocolCheckFinish() {
    }

    /**
     * Uses <= rather than == so the spinner still ends if more finish callbacks arrive than the
     * count expected.
     */
    override fun onAgentAccountFinish() {
        finishCount--
        if (finishCount <= 0)
            mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Called by the presenter for each account response, and called again by the tab listeners to
     * replay a cached bean. The null defaults below are written into the bean itself, so a cached
     * bean is already filled in when it is replayed.
     */
    override fun onAgentAccountSucc(
        accountBean: AccountBean,
        businessCode: String
    ) {
        // Any missing amount becomes "0". For example, a null balance makes tmAll show "0" and
        // tvAll show AmountUtil.formatTosepara("0") followed by "元".
        if (accountBean.freeze == null) {
            accountBean.freeze = "0"
        }
        if (accountBean.debt == null) {
            accountBean.debt = "0"
        }
        if (accountBean.withdraw == null) {
            accountBean.withdraw = "0"
        }
        if (accountBean.balance == null) {
            accountBean.balance = "0"
        }

        // Only the two known codes are cached for tab switching; any other code is not stored.
        if (businessCode == "TPAD") mAccountBeanTPad = accountBean
        else if (businessCode == "CREDIT_CARD") mAccountBeanCard = accountBean

        // This block always runs. The return leaves the whole method, so the header numbers and the
        // detail texts change only when the response matches the selected tab.
        mAccountBeanCard.let {
            if (mBusinessCode != businessCode) return
            // The header number views and the detail text views show the same four amounts:
            // balance, withdraw, freeze and debt.
            mBinding.tmAll.setmNumText(accountBean.balance)
            mBinding.tmAvailable.setmNumText(accountBean.withdraw)
            mBinding.tmFreezing.setmNumText(accountBean.freeze)
            mBinding.tmWaiting.setmNumText(accountBean.debt)
            mBinding.tvAll.text = AmountUtil.formatTosepara(accountBean.balance) + "元"
            mBinding.tvReady.text = AmountUtil.formatTosepara(accountBean.withdraw) + "元"
            mBinding.tvFreezing.text = AmountUtil.formatTosepara(accountBean.freeze) + "元"
            mBinding.tvWaiting.text = AmountUtil.formatTosepara(accountBean.debt) + "元"
        }

    }

    /**
     * Runs once the opening animation ends. It subscribes to CashEvent so that a posted withdrawal
     * result starts a refresh.
     */
    override fun doAfterAnim() {
        //remark 提现成功后刷新余额
        mRxList.add(
            RxBus.getDefault()
                .toObservable(CashEvent::class.java)
                .subscribe { mBinding.swipeLayout.autoRefresh(0) })

        // The presenter and the refresh listener must be set up before autoRefresh below, because
        // autoRefresh goes through that listener to make the first requests.
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        //remark 创建AccountPresenter并初始化
        mPresenter = AccountPresenter(this)

        //remark 下拉刷新
        mBinding.swipeLayout.setOnRefreshListener {
            // Reset before both requests go out, so the spinner waits for both to finish.
            finishCount = 2
            mPresenter!!.getAgentAccount(mBinding.swipeLayout, "TPAD")
            mPresenter!!.getAgentAccount(mBinding.swipeLayout, "CREDIT_CARD")
        }
        mBinding.swipeLayout.autoRefresh(0)   //自动进行一次下拉刷新


        // All five rows go to this fragment's onClick, which picks the action by view id.
        mBinding.tmWithdraw.setOnClickListener(this)
        mBinding.tmIncome.setOnClickListener(this)
        mBinding.tmIncomeMonth.setOnClickListener(this)
        mBinding.tmIncomeWaiting.setOnClickListener(this)
        mBinding.tmCanWithdraw.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun getVariableId(): Int {
        return 1
    }

    //颜色
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * The TPAD tab is selected by default through mBusinessCode, so a fresh screen first draws
     * TPAD.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("账户余额")

        val session = Session.holder.get()

        // The card tab row is shown only when the user's business code contains CREDIT_CARD. If
        // the user info or its code is null, the layout's own visibility stays.
        if (session.userInfoModel != null && session.userInfoModel!!.businessCode != null) {
            if (session.userInfoModel!!.businessCode!!.contains("CREDIT_CARD")) {
                mBinding.llOpenCard.visibility = View.VISIBLE
            } else {
                mBinding.llOpenCard.visibility = View.GONE
            }
        }
        // In DSBX mode only the total and the income entry stay visible. Refresh is off, and the
        // total comes from the session's dsTotalIncome instead of an account request.
        if (arguments != null && arguments!!.getString("keyAppType", "") == "DSBX") {
            mBinding.llBalance.visibility = View.GONE
            mBinding.llAvailable.visibility = View.GONE
            mBinding.llWaiting.visibility = View.GONE
            mBinding.tmWithdraw.visibility = View.GONE
            mBinding.tmIncomeMonth.visibility = View.GONE
            mBinding.tmIncomeWaiting.visibility = View.GONE
            mBinding.vDivider.visibility = View.GONE
            mBinding.swipeLayout.setEnableRefresh(false)
            mBinding.tmAll.setmNumText(AmountUtil.formatAmount(session.userInfoModel!!.dsTotalIncome.toString()))
        }
        // TPAD tab: highlights this tab, resets the other tab, then selects TPAD.
        mBinding.tvSd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBinding.tvSd.setBackgroundResource(R.drawable.shape_r10_cw)
                mBinding.tvSd.setTextColor(resources.getColor(R.color.blue_018dfc))
                mBinding.tvBk.setBackgroundResource(0)
                mBinding.tvBk.alpha = 1f
                mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))
                mBusinessCode = "TPAD"

                // The return exits onClick itself, so a cached bean is drawn and no request is
                // made. Only when nothing is cached does the request below run.
                mAccountBeanTPad?.let {
                    onAgentAccountSucc(it, mBusinessCode)

                    return
                }
                mPresenter!!.getAgentAccount(mBinding.swipeLayout, mBusinessCode)
            }
        })

        // CREDIT_CARD tab: the mirror of the TPAD tab listener, using mAccountBeanCard.
        mBinding.tvBk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBinding.tvBk.setBackgroundResource(R.drawable.shape_r10_cw)
                mBinding.tvBk.setTextColor(resources.getColor(R.color.blue_018dfc))
                mBinding.tvSd.setBackgroundResource(0)
                mBinding.tvSd.alpha = 1f
                mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))
                mBusinessCode = "CREDIT_CARD"

                mAccountBeanCard?.let {
                    onAgentAccountSucc(it, mBusinessCode)

                    return
                }
                mPresenter!!.getAgentAccount(mBinding.swipeLayout, mBusinessCode)
            }
        })
    }

    /**
     * Handles the rows registered in doAfterAnim. Each web entry passes a URL and a title in a
     * bundle to WebFragment.startWeb.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tm_withdraw -> {
                // Withdrawal opens only when the session's settle status equals the fixed
                // bound-card text. Otherwise a dialog offers to go to IDFragment.
                if (Session.holder.get().USER_SETTLE_STATUS == "已绑定") {
                    WithdrawFragment.newInstance(this, null)
                } else {
                    val dialog = MaterialDialog(context!!)
                    dialog.title(null, "提示")
                    dialog.message(null, "您还未绑定银行卡,前往绑卡？")
                    dialog.negativeButton(
                        null,
                        TextColorUtils.getColorText(
                            "取消",
                            ActivityTracker.currentActivity()!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    dialog.positiveButton(
                        null,
                        TextColorUtils.getColorText(
                            "前往",
                            ActivityTracker.currentActivity()!!.resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {
                        IDFragment.newInstance(this, null)
                    }
                    dialog.cornerRadius(DensityUtil.dp2px(2), null)
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.cancelable(false)
                    dialog.show()
                }
            }
            R.id.tm_can_withdraw -> {
                val bundle = Bundle()
                bundle.putString(
                    "keyWebUrl",
                    ApiService.getAPI_SERVER_URL().webPath + "flow/can-withdraw"
                )
                bundle.putString("key_web_title", "可提明细")
                WebFragment.startWeb(this, bundle)
            }
            R.id.tm_income -> {
                // The income row opens a different page and title in DSBX mode, using dsWebPath
                // instead of webPath.
                if (arguments != null && arguments!!.getString("keyAppType", "") == "DSBX") {
                    val bundle = Bundle()
                    bundle.putString(
                        "keyWebUrl",
                        ApiService.getAPI_SERVER_URL().dsWebPath + "standingbook/income"
                    )
                    bundle.putString("key_web_title", "收入查询")
                    WebFragment.startWeb(this, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "keyWebUrl",
                        ApiService.getAPI_SERVER_URL().webPath + "flow/flow"
                    )
                    bundle.putString("key_web_title", "收支明细")
                    WebFragment.startWeb(this, bundle)
                }
            }
            R.id.tm_income_month -> {
                val bundle = Bundle()
                bundle.putString(
                    "keyWebUrl",
                    ApiService.getAPI_SERVER_URL().webPath + "flow/month"
                )
                bundle.putString("key_web_title", "月结明细")
                WebFragment.startWeb(this, bundle)
            }
            R.id.tm_income_waiting -> {
                val bundle = Bundle()
                bundle.putString(
                    "keyWebUrl",
                    ApiService.getAPI_SERVER_URL().webPath + "flow/debit"
                )
                bundle.putString("key_web_title", "待调账明细")
                WebFragment.startWeb(this, bundle)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the CashEvent subscription so it can no longer start a refresh on this destroyed
        // fragment. The list is then emptied.
        for (sub in mRxList) {
            sub.unsubscribe()
        }
        mRxList.clear()
    }

    /**
     * Any child fragment that returns RESULT_OK starts a full refresh. Other result codes are
     * ignored.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> {
                mBinding.swipeLayout.autoRefresh(0)
            }
        }
    }

    /**
     * If the response's "sign" flag is false, asks whether to open an external page to add tax
     * filing details. If it is true, goes straight to WithdrawFragment.
     */
    override fun onProtocolCheckSucc(jsonObject: JsonObject) {
        if(!jsonObject.get("sign").asBoolean){
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, "您将跳转到“星河代征平台”补充个人所得税报税相关信息")
            dialog.negativeButton(
                null,
                TextColorUtils.getColorText("取消", context!!.resources.getColor(R.color.gray_9))
            )
            dialog.positiveButton(
                null,
                TextColorUtils.getColorText("前往", context!!.resources.getColor(R.color.blue_3A75F3))
            ) {
                // Every entry of the response's "data" object is copied as a string into a map.
                // The map is passed to CheckWebFragment with the response's "url" and an empty
                // title.
                val map = HashMap<String?, String?>()
                val obj: JsonObject = jsonObject.get("data").asJsonObject
                for (key in obj.entrySet()) {
                    map[key.key] = key.value.asString
                }
                val bundle = Bundle()
                bundle.putString("keyWebUrl", jsonObject.get("url").asString)
                bundle.putString("key_web_title", "")
                bundle.putSerializable("data", map)
                CheckWebFragment.newInstance(this, bundle)
            }
            // Binds the dialog to the activity's lifecycle. Unlike the bind-card dialog, this one
            // can be dismissed by the user.
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp2px(2), null)
            dialog.cancelable(true)
            dialog.show()
        }else{
            WithdrawFragment.newInstance(this, null)
        }
    }
}
