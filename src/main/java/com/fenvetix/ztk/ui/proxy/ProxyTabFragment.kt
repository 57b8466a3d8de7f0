/*
 * Shows the partner tab: once the view is first laid out, its top padding is animated away, and
 * doAfterAnim then wires pull-to-refresh and the row click handlers. Each refresh starts two
 * presenter requests and uses finishCount to stop the spinner after both report they are done. A
 * successful base-info result is stored in the view model, which the phone row and later refreshes
 * depend on. The extension-card result decides whether the bank-setting row is shown. Navigation
 * climbs the parent-fragment chain to MainFragment, which hosts the opened pages.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentTabProxyBinding
import com.fenvetix.ztk.model.resp.PartnerBaseInfoBean
import com.fenvetix.ztk.presenter.impl.ProxyTabPresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.ProxyModel
import com.fenvetix.ztk.views.ProxyTabView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.umeng.analytics.MobclickAgent
import com.velrorio.base.callback.AuthCheckCallback as AuthCallback
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

/**
 * The on...Succ, on...Failed and on...Finish overrides below are the ProxyTabView callbacks for
 * this fragment, which is passed to ProxyTabPresenter.
 */
class ProxyTabFragment : BaseFragment<FragmentTabProxyBinding, ProxyModel>(), ProxyTabView {

    /**
     * Created in doAfterAnim before the refresh listener that uses it is installed, so the
     * listener's !! holds.
     */
    private var mPresenter: ProxyTabPresenter? = null

    override fun getLayoutId(): Int = R.layout.fragment_tab_proxy

    override fun getVariableId(): Int = 34


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is requested.
     */
    private fun callPhoneWithoutPermission(phoneNo: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNo")
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself on the first layout pass, so the padding animation starts
        // once, after flLayout has real padding to animate from.
        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
    }

    private var valueAnimator: ValueAnimator? = null

    /**
     * Animates flLayout's top padding from its current value to 0 over 300 ms, slowing toward the
     * end. Left, right and bottom padding are set to 0 on every frame. The animator is kept in the
     * field so onDestroy can stop it.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.flLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                mBinding.flLayout.setPadding(0, animation.animatedValue as Int, 0, 0)
            }
        })
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    /**
     * The presenter is built first because autoRefresh(0) at the end of this setup starts the
     * first load through the listener below.
     */
    override fun doAfterAnim() {
        mPresenter = ProxyTabPresenter(this)

        SwipeUtil.initHeader(mBinding.header)

        mBinding.swipeLayout.setOnRefreshListener {
            // partnerBaseModel is still null on the first refresh, so the parent's invoice refresh
            // only runs on later pulls. The cast requires the parent to be a ProxyFragment.
            if (mViewModel!!.partnerBaseModel != null) {
                (parentFragment as ProxyFragment).refreshInvoice()
            }
            // The counter is reset to the two requests started below. onPartnerBaseInfoFinish and
            // onExtensionCardFinish each decrement it, and the spinner stops when it reaches 0.
            finishCount = 2
            mPresenter!!.getPartnerBaseInfo(mBinding.swipeLayout)
            mPresenter!!.isExtensionCard(mBinding.swipeLayout)
        }
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.autoRefresh(0)

        // All four rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        mBinding.rlPhone.setOnClickListener(this)
        mBinding.rlProxy.setOnClickListener(this)
        mBinding.rlExpand.setOnClickListener(this)
        mBinding.rlBankSetting.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.rl_bank_setting -> {
                val bundle = Bundle()
                bundle.putString(
                    "keyWebUrl",
                    ApiService.API_SERVER_URL.webPath + "agent/credit_card/profit_settings"
                )
                bundle.putString(
                    "key_web_title", "办卡收益设置"
                )
                // Climbs parents until it reaches a MainFragment. If no ancestor is one, the chain
                // ends in null and the !! throws.
                var parentFragment = parentFragment
                while (parentFragment !is MainFragment)
                    parentFragment = parentFragment!!.parentFragment
                WebFragment.start(parentFragment as MainFragment, bundle)
            }

            R.id.rl_phone -> {
                // Until base info has loaded, the phone row does nothing.
                if (mViewModel!!.partnerBaseModel == null) return
                val msg = "推荐人电话${mViewModel!!.partnerBaseModel!!.parentPhoneNo}"
                val context = context!!
                val materialDialog = MaterialDialog(context)
                materialDialog.title(null, "提示")
                // The text before the number is five characters long, so the range 5 to 5 + length
                // colours just the number. An 11-digit number, for example, colours indices 5 to
                // 16.
                val msgCharSequence =
                    TextColorUtils.getRangeColorText(
                        msg,
                        context.resources.getColor(R.color.red_f94945),
                        5,
                        5 + mViewModel!!.partnerBaseModel!!.parentPhoneNo.length
                    )
                materialDialog.message(null, msgCharSequence)

                val cancelTextCharSequence =
                    TextColorUtils.getColorText("取消", context.resources.getColor(R.color.gray_9))
                materialDialog.negativeButton(null, cancelTextCharSequence)

                val okTextCharSequence =
                    TextColorUtils.getColorText("拨打", context.resources.getColor(R.color.blue_3a75f3))
                // The number is read from the view model again when the button is clicked, not
                // captured when the dialog is built.
                materialDialog.positiveButton(
                    null, okTextCharSequence
                ) { callPhoneWithoutPermission(mViewModel!!.partnerBaseModel!!.parentPhoneNo) }

                // Binding the dialog to the activity lifecycle ties it to the activity's lifetime.
                // Because of cancelable(false), back press or an outside touch cannot dismiss it.
                materialDialog.lifecycleOwner(activity!!)
                materialDialog.cornerRadius(DensityUtil.dpToPx(2), null)
                materialDialog.cancelable(false)
                materialDialog.show()
            }
            R.id.rl_proxy -> {
                //埋点
                val event: MutableMap<String, String> = LinkedHashMap()
                event["htkAgent"] = "合作方管理"
                MobclickAgent.onEvent(context, "htkPageEvent", event)
                // AUTH_CANCEL does nothing, AUTHED opens ProxyManageFragment, and every other
                // status opens IDFragment instead. Both pages are hosted by the nearest
                // MainFragment.
                Session.current().checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        when (authStatus) {
                            AuthCallback.AuthStatus.AUTH_CANCEL -> return
                            AuthCallback.AuthStatus.AUTHED -> {
                                var parentFragment = parentFragment
                                while (parentFragment !is MainFragment)
                                    parentFragment = parentFragment!!.parentFragment
                                ProxyManageFragment.newInstance(parentFragment as MainFragment, null)
                            }
                            else -> {
                                var parentFragment = parentFragment
                                while (parentFragment !is MainFragment)
                                    parentFragment = parentFragment!!.parentFragment
                                IDFragment.newInstance(parentFragment as MainFragment, null)
                            }
                        }
                    }
                })
            }
            R.id.rl_expand -> {
                //埋点
                val event: MutableMap<String, String> = LinkedHashMap()
                event["htkAgent"] = "合作方拓展"
                MobclickAgent.onEvent(context, "htkPageEvent", event)
                // This follows the same auth gate as rl_proxy, but an AUTHED status opens
                // ProxyExpandOuterFragment.
                Session.current().checkAuth(object : AuthCallback {

                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        when (authStatus) {
                            AuthCallback.AuthStatus.AUTHED -> {
                                var parentFragment = parentFragment
                                while (parentFragment !is MainFragment)
                                    parentFragment = parentFragment!!.parentFragment
                                ProxyExpandOuterFragment.newInstance(parentFragment as MainFragment, null)
                            }
                            AuthCallback.AuthStatus.AUTH_CANCEL -> return
                            else -> {
                                var parentFragment = parentFragment
                                while (parentFragment !is MainFragment)
                                    parentFragment = parentFragment!!.parentFragment
                                IDFragment.newInstance(parentFragment as MainFragment, null)
                            }
                        }
                    }

                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a running animator is cancelled and cleared. One that has already finished stays in
        // the field.
        valueAnimator?.apply {
            if (isRunning) {
                cancel()
                removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Counts the refresh requests still outstanding. A Finish callback arriving after the count
     * reaches 0 drives it negative but still satisfies <= 0.
     */
    var finishCount = 2
    override fun onPartnerBaseInfoFinish() {
        if (--finishCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onExtensionCardFinish() {
        if (--finishCount <= 0) mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onPartnerBaseInfoSucc(partnerBaseInfoBean: PartnerBaseInfoBean) {
        // Storing the bean enables the phone dialog and the invoice refresh on later pulls.
        mViewModel!!.partnerBaseModel = partnerBaseInfoBean
    }

    /**
     * On failure partnerBaseModel stays unchanged, so any earlier value keeps being used.
     */
    override fun onPartnerBaseInfoFailed(msg: String) {
    }

    override fun onExtensionCardSucc(jsonObject: JsonObject) {
        // The response's "message" field is read as a boolean and shows or hides the bank-setting
        // row.
        if (jsonObject["message"].asBoolean) {
            mBinding.rlBankSetting.visibility = View.VISIBLE
        } else {
            mBinding.rlBankSetting.visibility = View.GONE
        }
    }


}
