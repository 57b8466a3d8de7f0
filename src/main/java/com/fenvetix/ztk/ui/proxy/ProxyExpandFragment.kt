/*
 * Shows an editable list of cost settings for one template and lets the user share a page to
 * WeChat. A pull to refresh asks ProxyExpandPresenter for the costs. The presenter calls back into
 * onCostSucc, which turns each cost group into a title row, a header row and one row per entry,
 * then adds a footer. mCount counts pending requests so the refresh indicator stops only after the
 * last finish callback. The share data comes from the enclosing ProxyExpandOuterFragment.
 * onViewCreated animates the top padding away after the first layout.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.databinding.FragmentProxyExpandBinding
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.CostWashBean
import com.fenvetix.ztk.model.resp.ShareBean
import com.fenvetix.ztk.presenter.impl.ProxyExpandPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.ProxyExpandModel
import com.fenvetix.ztk.views.ProxyExpandView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import java.io.ByteArrayOutputStream
import java.util.UUID
import me.yokeyword.fragmentation.SupportFragment

class ProxyExpandFragment() :
    BaseFragment<FragmentProxyExpandBinding, ProxyExpandModel>(),
    ProxyExpandView {

    var mEditAble = false
    var mList = ArrayList<CostWashBean>()
    var mPresenter: ProxyExpandPresenter? = null

    // Number of pending requests; the refresh indicator stops when it reaches zero
    var mCount = 0
    /**
     * Read on each access from the grandparent fragment; the `!!` and the cast throw unless this
     * fragment sits two levels under a ProxyExpandOuterFragment.
     */
    internal val mShareBean: ShareBean? get() = (parentFragment!!.parentFragment as ProxyExpandOuterFragment).getShareBean()
    private var mIntro: String = ""
    internal var mTemplateId: String = ""
    private var mApi: IWXAPI? = null

    /**
     * Sets the template id passed to getCost and the intro shown on the first title row; instances
     * made through newInstance keep both as empty strings.
     */
    constructor(intro: String, id: String) : this() {
        mTemplateId = id
        mIntro = intro
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_proxy_expand

    override fun getVariableId() = 31

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        val cornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        cornerRadius.setCornerRadius(DensityUtil.dp2px(8).toInt(), DensityUtil.dp2px(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(cornerRadius)
        mBinding.recyclerView.adapter =
            ProxyCostWashAdapter(mList, R.layout.item_proxy_cost, ProxyCostWashCallback(this))

        // The presenter must exist before autoRefresh below fires this listener.
        mPresenter = ProxyExpandPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            // Only getCost is issued here, so one finish callback brings mCount to 0 and stops the
            // indicator.
            mCount = 1
            mPresenter!!.getCost(mTemplateId, mBinding.swipeLayout, mBinding.recyclerView)
        }
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
        // Created on a background executor; share() creates the API itself if this has not run
        // yet.
        ActivityTracker.getService().execute {
            mApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }
    }

    override fun onCostFinish() {
        // The same decrement also happens in onPartnerShareQRCodeFinish, so each finish callback
        // releases one pending request.
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * Example: groups with 3 and 2 entries give title, header, 3 rows, title, header, 2 rows, then
     * the footer, so 10 rows in all.
     */
    override fun onCostSucc(costBeans: ArrayList<CostBean>) {
        mEditAble = false
        mList.clear()
        var notifyIntro = false
        for (costBean in costBeans) {
            val title = CostWashBean()
            title.title = costBean.title
            title.type = CostWashBean.TITLE
            // Only the first group's title carries mIntro.
            if (!notifyIntro) {
                title.intro = mIntro
                notifyIntro = true
            }
            title.needBackground = false
            mList.add(title)

            val header = CostWashBean()
            header.type = CostWashBean.HEADER
            header.needBackground = false
            mList.add(header)

            for (list in costBean.data) {
                val cost = CostWashBean()
                cost.originValue = list.value
                cost.title = list.title
                cost.close = list.close
                cost.field = list.field
                cost.max = list.max
                cost.min = list.min
                cost.open = list.open
                cost.ownValue = list.ownValue
                cost.type = list.type
                cost.value = list.value
                cost.unit = list.unit
                cost.disable = list.disable
                cost.point = list.point
                mList.add(cost)
            }
            // Marks the group's last row; for a group with no entries, this flags the header row.
            mList[mList.size - 1].last = true
        }
        val footer = CostWashBean(ProxyCostWashAdapter.ItemType.PROXY_EXPAND_FOOTER)
        footer.needBackground = false
        mList.add(footer)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    var valueAnimator: ValueAnimator? = null

    // Animates the top padding of the refresh layout down to zero
    fun animPadding() {
        // Runs from the current top padding down to 0 over 300 ms, slowing down as it ends.
        valueAnimator = ValueAnimator.ofInt(mBinding.swipeLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener {
            mBinding.swipeLayout.setPadding(0, it.animatedValue as Int,0,0)
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops update callbacks that would touch the binding after the fragment is
        // gone.
        valueAnimator?.apply {
            this.cancel()
            removeAllUpdateListeners()
        }
    }

    override fun onPartnerShareQRCodeSucc(shareBean: ShareBean) {
    }

    override fun onPartnerShareQRCodeFinish() {
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * After a successful save, every row leaves edit mode and a refresh reloads the stored values.
     */
    override fun onSetCostSucc(jsonObject: JsonObject) {
        val message = jsonObject["message"].asString
        ToastUtil.toastSuccess(message)
        mEditAble = false
        mList.forEach {
            it.editAble = mEditAble
        }
        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * friend true posts to the timeline; otherwise the message goes to a chat session.
     */
    internal fun share(bitmap: Bitmap?, friend: Boolean) {
        MobclickAgent.onEvent(context, "Expanding_Agent_Share_WX")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = mShareBean?.registereUrl

        val msg = WXMediaMessage(webpage)
        msg.title = mShareBean?.title
        msg.description = mShareBean?.content
        val baos = ByteArrayOutputStream()

        // A null bitmap leaves the stream empty, so thumbData becomes an empty array.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)

        msg.thumbData = baos.toByteArray()

        val req = SendMessageToWX.Req()
        // A random UUID gives each request its own transaction id.
        req.transaction = UUID.randomUUID().toString()
        req.message = msg
        req.scene = if (friend)
            SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }
        mApi!!.sendReq(req)
    }

    override fun statusBarColor() = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so animPadding runs once, after the first
                // layout has set paddingTop.
                mBinding.swipeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
    }

    companion object {
        /**
         * Uses the no-arg constructor, so the template id and intro stay empty; the bundle only
         * becomes the fragment's arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val expandFragment = ProxyExpandFragment()
            expandFragment.arguments = bundle
            fragment.start(expandFragment)
        }
    }
}
