/*
 * Shows the union tab inside a parent ProxyFragment. On its first layout, the top padding of
 * flLayout slides to zero, and once doAfterAnim runs it sets up pull-to-refresh and the two row
 * clicks. Each refresh asks UnionTabPresenter for the union detail, which arrives through
 * onUnionDetail and is stored in the view model. Each row click logs an analytics event and checks
 * authentication, then opens the matching screen from the nearest MainFragment ancestor or opens
 * the ID screen.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTabUnionBinding
import com.fenvetix.ztk.model.resp.UnionDetailBean
import com.fenvetix.ztk.presenter.impl.UnionTabPresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.UnionModel
import com.fenvetix.ztk.views.UnionTabView
import com.velrorio.base.BaseFragment
import com.umeng.analytics.MobclickAgent
import com.velrorio.base.callback.AuthCheckCallback as AuthCallback
import com.velrorio.base.util.Session
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment

class UnionTabFragment : BaseFragment<FragmentTabUnionBinding, UnionModel>(),
    UnionTabView {

    override fun getLayoutId(): Int = R.layout.fragment_tab_union

    override fun getVariableId(): Int = 58

    /**
     * Stays null until doAfterAnim sets it, and that happens before the refresh listener is
     * attached, so the listener's non-null assertion holds.
     */
    var mUnionTabPresenter: UnionTabPresenter? = null

    /**
     * Kept so onDestroy can stop an animation that is still running when the fragment goes away.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * Animates flLayout's top padding from its current value to 0 over 300 ms, slowing near the
     * end. For example, a padding of 120 px passes through falling values to 0. Each frame also
     * sets the left, right and bottom padding to 0.
     */
    fun animPadding() {
        val paddingTop: Int = mBinding.flLayout.paddingTop
        valueAnimator = ValueAnimator.ofInt(paddingTop, 0)

        valueAnimator?.apply {
            addUpdateListener {
                mBinding.flLayout.setPadding(0, it.animatedValue as Int, 0, 0)
            }
            interpolator = DecelerateInterpolator()
            duration = 300
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.flLayout.let { view->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the slide run once, on the first layout
                    // pass, instead of on every later layout.
                    mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animPadding()
                }
            })
        }

    }

    override fun doAfterAnim() {

        //刷新头部
        val header = mBinding.header
        SwipeUtil.initHeader(header)
        //禁止上拉加载
        mBinding.swipeLayout.setEnableLoadMore(false)

        // Must exist before autoRefresh below, because that call runs the refresh listener, which
        // uses the presenter.
        mUnionTabPresenter = UnionTabPresenter(this)

        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // The parent's invoice is refreshed only when a detail from an earlier load is
                // already held. The cast requires this fragment to sit inside a ProxyFragment.
                mViewModel!!.unionDetailBean?.let {
                    (parentFragment as ProxyFragment).refreshInvoice()
                }
                mUnionTabPresenter!!.getUnionDetail(mBinding.swipeLayout)
            }
        })


        mBinding.swipeLayout.setHeaderInsetStartPx(0)
        // Starts a refresh with no delay, which gives the tab its first detail load.
        mBinding.swipeLayout.autoRefresh(0)

        //默认补贴
        mBinding.rlUnionExpand.setOnClickListener(this)
        //联盟管理
        mBinding.rlUnionManage.setOnClickListener(this)


    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.rl_union_expand -> {//默认补贴

                val unionMap: MutableMap<String, String> = LinkedHashMap()
                unionMap["htkAgent"] = "默认补贴"
                MobclickAgent.onEvent(context, "htkPageEvent", unionMap)
                Session.instance.checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        when (authStatus) {
                            // Dismissing the auth prompt leaves the user on this tab with nothing
                            // opened.
                            AuthCallback.AuthStatus.AUTH_CANCEL -> {//认证弹框取消

                            }

                            AuthCallback.AuthStatus.AUTHED -> {//认证完成
                                var parent = parentFragment

                                // Climbs the fragment tree to the nearest MainFragment. If no
                                // ancestor is one, parent turns null and the assertion throws.
                                while (!(parent is MainFragment)) {
                                    parent = parent!!.parentFragment
                                }

                                AllianceDefaultFragment.newInstance(parent as MainFragment, null)
                            }

                            else -> {
                                // 开始认证，不实名去实名
                                IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        }
                    }

                })
            }
            R.id.rl_union_manage -> {//联盟管理

                val unionMap: MutableMap<String, String> = LinkedHashMap()
                unionMap["htkAgent"] = "联盟管理"
                MobclickAgent.onEvent(context, "htkPageEvent", unionMap)
                Session.instance.checkAuth(object : AuthCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCallback.AuthStatus) {
                        when (authStatus) {
                            AuthCallback.AuthStatus.AUTH_CANCEL -> {//认证弹框取消

                            }

                            AuthCallback.AuthStatus.AUTHED -> {//认证完成
                                var parent: Fragment? = parentFragment
                                while (parent !is MainFragment) {
                                    parent = parent!!.parentFragment
                                }
                                UnionManageFragment.newInstance(parent as MainFragment, null)
                            }

                            else -> {
                                // 开始认证，不实名去实名
                                IDFragment.newInstance(parentFragment as SupportFragment, null)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()

        // A running animator is cancelled and loses its update listener, so no later frame writes
        // padding into a destroyed view.
        valueAnimator?.apply {
            if (isRunning) {
                cancel()
                removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    /**
     * Keeping the detail in the view model is what lets the next refresh also refresh the parent's
     * invoice.
     */
    override fun onUnionDetail(unionDetailBean: UnionDetailBean) {
        mViewModel!!.unionDetailBean = unionDetailBean
    }
}
