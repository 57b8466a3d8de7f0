/*
 * Shows a paged list of partner agents that can be filtered by a search field, a status dropdown
 * and a role dropdown. doAfterAnim wires the pull-to-refresh and load-more listeners, creates the
 * presenter and asks for role types. A refresh loads the status options first if none are held,
 * and onStatusSucc then starts the list fetch. Results arrive in onAgentDataDetailSucc, which
 * replaces mList on page 1 and appends to it otherwise. Each dropdown is opened and closed by its
 * own ValueAnimator, whose update listener sets the panel height and rotates an arrow. A picked
 * option is applied after a 500 ms delay, the list is refreshed and the panel closes.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnticipateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyManageAdapter
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.databinding.FragmentProxyManageBinding
import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.impl.ProxyManagePresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.ProxyManageModel
import com.fenvetix.ztk.views.ProxyManageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.ExpandInterpolator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList
import java.util.TreeMap

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportFragment

/**
 * Receives presenter callbacks through ProxyManageView: the agent page, the status options and the
 * role types, each handled by the matching on... method below.
 */
class ProxyManageFragment : BaseFragment<FragmentProxyManageBinding, ProxyManageModel>(),ProxyManageView {

    companion object {
        /**
         * Builds the fragment, attaches the given bundle as its arguments and pushes it with start
         * on the given SupportFragment; nothing is returned to the caller.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val f = ProxyManageFragment()
            f.arguments=bundle
            fragment.start(f)
        }
    }

    /**
     * Assigned in doAfterAnim; later calls dereference it with !!, so they depend on doAfterAnim
     * having run first.
     */
    var mPresenter: ProxyManagePresenter? = null
    override fun getVariableId(): Int {
        return 32
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_manage
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方管理")
        ActivityTracker.holder.tint(mBinding.vStatusDown.background, R.color.blue_3a75f3)
        mBinding.recyclerView.start = 1
    }

    private fun addSearchListener() {

        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // A search can come from the keyboard's search action or from a hardware Enter
                // key; event is null for some IME actions, hence the null check. autoRefresh runs
                // the refresh listener, which resets the page to 1. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                    hideKeyboard()
                    mBinding.swipeLayout.autoRefresh(0)
                    return true
                } else {
                    return false
                }
            }
        })
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed.
     */
    fun callPhoneWithoutPermission(number: String) {
        //使用隐式意图，直接调用系统拨号
        val intent =  Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    /**
     * Non-null only while a status panel animation exists; onAnimationEnd clears it, and a running
     * one blocks a new start. mSelectorRoleAnim plays the same part for the role panel.
     */
    var mSelectorAnim: ValueAnimator? = null
    var mSelectorRoleAnim: ValueAnimator? = null
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Without status options the list is not fetched here. getStatus(false) loads them
                // without opening the panel, and onStatusSucc then calls getAgentDataDetail.
                if (mStatusList.size==0){
                    if (mStatusList.size==0){
                        mPresenter!!.getStatus(false)
                    }
                    return
                }
                // Page 1 makes onAgentDataDetailSucc clear mList before adding rows, and makes
                // getAgentDataDetail turn load-more back on.
                mBinding.recyclerView.page = 1
                getAgentDataDetail()
            }

        })
        // Created before autoRefresh below, because the refresh callback calls mPresenter!!.
        mPresenter = ProxyManagePresenter(this)
        mBinding.llSelectorStatusInner.setOnClickListener(this)
        mBinding.llSelectorRoleInner.setOnClickListener(this)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()
        // The swipe layout owns pull-to-refresh and the recycler view owns paging: its own refresh
        // is turned off and its load-more turned on, while swipeLayout's load-more was turned off
        // above.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.isRefreshEnable = false
        mBinding.recyclerView.isLoadMoreEnable = true
        val radius=RecyclerViewCornerRadius(mBinding.recyclerView)
        // The first two corner values are 8 dp and the last two are 0.
        radius.setCornerRadius(DensityUtil.dp(8).toInt(),DensityUtil.dp(8).toInt(),0,0)
        mBinding.recyclerView.addItemDecoration(radius)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener{
            override fun onRefresh() {
            }

            // Advances the page before fetching, so the next result is appended instead of
            // replacing the list.
            override fun onLoadMore() {
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getAgentDataDetail()
            }

        })

        //处理搜索
        addSearchListener()
        // A touch on the search field, on the list or on the root view closes any open panel; a
        // panel counts as open while its RecyclerView has a height above 0. Returning false lets
        // the touch go on to its normal handling.
        mBinding.etQuery.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (mBinding.rvSelectorStatus.height>0){
                    startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
                }
                if (mBinding.rvSelectorRole.height>0){
                    startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
                }
                return false
            }

        })
        mBinding.recyclerView.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (mBinding.rvSelectorStatus.height>0){
                    startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
                }
                if (mBinding.rvSelectorRole.height>0){
                    startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
                }
                return false
            }

        })
        mRootView!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (mBinding.rvSelectorStatus.height>0){
                    startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
                }
                if (mBinding.rvSelectorRole.height>0){
                    startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
                }
                return false
            }

        })
        // Loads role types without opening the panel; an empty result hides the role selector in
        // onProxyRoleTypes.
        mPresenter!!.proxyRoleTypes(false)
    }

    private fun initAdapter(){

        // Mutable int boxes, both starting at 0, that are shared with the item click listener.
        val mPosition = Ref.IntRef()
        mPosition.element = 0
        val mSubPos = Ref.IntRef()
        mSubPos.element = 0
        // The adapter is bound to mList itself, so onAgentDataDetailSucc only has to mutate mList
        // and call notifyDataSetChanged.
        val adapter: BaseAdapter<AgentDataDetaiBean.ContentBean> = ProxyManageAdapter(mList, R.layout.item_union,
            ProxyItemClickListener(this@ProxyManageFragment, mPosition, mSubPos))
        adapter.setNeedBackground(false)
        mBinding.recyclerView.setAdapter(adapter)
    }

    /**
     * Sent as roleType in every list request; it stays an empty string until an option is picked
     * in onRoleSelected.
     */
    var mRoleType=""
    var mRoleList=ArrayList<CSBean>()
    /**
     * Toggles the role panel. height is the fully open height: the inner header's height plus the
     * content height of rvSelectorRole. A panel taller than the 28 dp minimum is treated as open
     * and shrinks; otherwise it expands. Only animatedFraction is read by the update listeners, so
     * the ofInt values never reach the layout. A call made while the animator is running is
     * ignored.
     */
    private fun startRoleAnim(l: View,v: View,height: Int) {
        if (mSelectorRoleAnim!=null&&mSelectorRoleAnim!!.isRunning){
            return
        }
        // The collapsed height. At a density of 3 this is 84 px.
        val valueOfMin=DensityUtil.dp(28).roundToInt()
        if (l.height>valueOfMin){
            val params = l.layoutParams
            // If the field is non-null without running, nothing starts; onAnimationEnd is what
            // sets the field back to null so the next toggle can run.
            if (mSelectorRoleAnim==null){
                mSelectorRoleAnim = ValueAnimator.ofInt(height, valueOfMin)
                mSelectorRoleAnim!!.addUpdateListener(ShrinkRoleAnimListener(params,l,valueOfMin,height,v))
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorRoleAnim=null

                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                // AnticipateInterpolator returns negative fractions at first, so the height
                // briefly grows above height before shrinking. The max in the listener bounds only
                // the low end.
                mSelectorRoleAnim!!.interpolator = AnticipateInterpolator()//先回弹一下
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        }else{
            val params = l.layoutParams
            if (mSelectorRoleAnim==null){
                // The expand listener computes from valueOfMin and height, so params.height here
                // only sets the ignored end value.
                mSelectorRoleAnim = ValueAnimator.ofInt(height, params.height)
                mSelectorRoleAnim!!.addUpdateListener(ExpandRoleAnimListener(params,l,valueOfMin,height,v))
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorRoleAnim=null

                    }
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorRoleAnim!!.interpolator = ExpandInterpolator()
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        }
    }

    var mStatusType=""
    var mStatusList=ArrayList<CSBean>()
    /**
     * Same toggle as startRoleAnim for the status panel, using mSelectorAnim. It is called from
     * the touch listeners, onClick, onStatusSelected and onStatusSucc, and each passes the header
     * height plus the content height of rvSelectorStatus.
     */
    fun startStatusAnim(animView: View,rotateView: View,height: Int) {
        if (mSelectorAnim!=null&&mSelectorAnim!!.isRunning){
            return
        }
        val valueOfMin=DensityUtil.dp(28).roundToInt()
        if (animView.height>valueOfMin){
            val params = animView.layoutParams
            if (mSelectorAnim==null){
                mSelectorAnim = ValueAnimator.ofInt(height, valueOfMin)
                mSelectorAnim!!.addUpdateListener(ShrinkStatusAnimListener(params,animView,valueOfMin,height,rotateView))
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorAnim=null

                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorAnim!!.interpolator = AnticipateInterpolator()//先回弹一下
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        }else{
            val params = animView.layoutParams
            if (mSelectorAnim==null){
                mSelectorAnim = ValueAnimator.ofInt(height, params.height)
                mSelectorAnim!!.addUpdateListener(ExpandStatusAnimListener(params,animView,valueOfMin,height,rotateView))
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorAnim=null

                    }
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorAnim!!.interpolator = ExpandInterpolator()
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        }
    }


    /**
     * Backs the list adapter. It is cleared on a page-1 response and extended on later pages.
     */
    var mList=ArrayList<AgentDataDetaiBean.ContentBean>()
    /**
     * Builds one request from the current page, page size, search text, status and role. A short
     * page disables load-more, so page 1 turns it back on before a new query. The keys go into a
     * TreeMap, so they are kept in sorted order.
     */
    fun getAgentDataDetail(){
        if (mBinding.recyclerView.page==1){
            mBinding.recyclerView.isLoadMoreEnable=true
        }
        var params= TreeMap<String,Any?>()
        params["current"]=mBinding.recyclerView.page
        params["size"]=mBinding.recyclerView.pageSize
        params["subAgentNo"]=mBinding.etQuery.text.toString()
        params["status"]=mStatusType
        params["roleType"]=mRoleType
        mPresenter!!.getAgentDataDetail(params,mBinding.swipeLayout)
    }

    /**
     * Leaves the list, the page number and the load-more state as they are.
     */
    override fun onAgentDataDetailFailed(msg: String) {

    }

    override fun onAgentDataDetailSucc(agentDataDetaiBean: AgentDataDetaiBean) {
        // With null records, page 1 still empties the list; on later pages the rows already shown
        // are kept.
        if (agentDataDetaiBean.records!=null) {
            if (mBinding.recyclerView.page == 1) {
                mList.clear()
            }
            mList.addAll(agentDataDetaiBean.records)
        }else{
            if (mBinding.recyclerView.page==1){
                mList.clear()
            }
        }
        // Ends the load-more state before the redraw. Page 1 also scrolls back to the top, so a
        // new query starts at its first row.
        mBinding.recyclerView.loadMoreComplete()
        (mBinding.recyclerView.adapter!!).notifyDataSetChanged()
        if (mBinding.recyclerView.page==1){
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than pageSize ends paging. With a page size of 10, a reply of 7 records
        // turns load-more off. Null or empty records do the same.
        if (agentDataDetaiBean.records==null||agentDataDetaiBean.records.isEmpty()||agentDataDetaiBean.records.size<mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.isLoadMoreEnable = false
        }
    }

    /**
     * Tapping a header with no options loaded only requests them with show=true, and onStatusSucc
     * or onProxyRoleTypes then opens the panel once the layout is done. Otherwise the tapped panel
     * toggles, and the other panel is closed if its options are loaded and it is open.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.ll_selector_status_inner->{
                if(mStatusList.size==0){
                    mPresenter!!.getStatus(true)
                    return
                }
                startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))

                if (mRoleList.size==0){
                    return
                }
                if (mBinding.rvSelectorRole.height>0){
                    startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
                }
            }
            R.id.ll_selector_role_inner->{
                if (mRoleList.size==0){
                    mPresenter!!.proxyRoleTypes(true)
                    return
                }
                startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))

                if (mStatusList.size==0){
                    return
                }
                if (mBinding.rvSelectorStatus.height>0){
                    startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
                }
            }
        }
    }

    /**
     * Moves the height linearly from height down to valueOfMin and turns the arrow by
     * height/valueOfMin times 180 degrees. With height 400 and valueOfMin 84, a fraction of 0.5
     * gives 400 - 316 * 0.5 = 242 px and a rotation of about 519 degrees. The end state is 84 px
     * at 180 degrees.
     */
    class ShrinkStatusAnimListener(private val params: ViewGroup.LayoutParams, private val animView: View, private val valueOfMin: Int, private val height: Int, private val v: View): ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params.height = Math.max((height - (height - valueOfMin) * animator.animatedFraction).toInt(),valueOfMin)
            animView.layoutParams = params
            v.rotation=(params.height.toFloat()/valueOfMin.toFloat())*180
        }
    }

    /**
     * The reverse of the shrink listener: a fraction of 0 gives valueOfMin at 180 degrees, and a
     * fraction of 1 gives height. With 400 and 84 px that is about 857 degrees, so the arrow turns
     * by the same amount in each direction.
     */
    class ExpandStatusAnimListener(private val params: ViewGroup.LayoutParams, private val animView: View, private val valueOfMin: Int, private val height: Int, private val v: View): ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params.height=Math.max((valueOfMin+(height-valueOfMin)*animator.animatedFraction).toInt(),valueOfMin)
            animView.layoutParams=params
            v.rotation=(params.height.toFloat()/valueOfMin.toFloat())*180
        }
    }



    /**
     * Runs on the main thread after 500 ms. The view check returns early if the fragment's view
     * was destroyed during the wait. The choice is applied only while the status panel is still
     * open; a tap whose panel has already closed changes nothing. The new mStatusType is set
     * before autoRefresh, so the page-1 reload sends the new status.
     */
    private fun onStatusSelected(y: Int, cs: CSBean) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            if (view==null) return@launch
            if (mBinding.rvSelectorStatus.height>0){
                mBinding.tvStatus.text=cs.label
                this@ProxyManageFragment.mStatusType=cs.value
                mBinding.swipeLayout.autoRefresh(0)
                //收起状态
                startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
            }
        }
    }

    /**
     * Only a running animator is torn down. Its listeners are removed before cancel, so the cancel
     * does not run the update listener on the views, and the field is then cleared by hand.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSelectorAnim!=null&&mSelectorAnim!!.isRunning){
            mSelectorAnim!!.removeAllUpdateListeners()
            mSelectorAnim!!.removeAllListeners()
            mSelectorAnim!!.cancel()
            mSelectorAnim=null
        }
        if (mSelectorRoleAnim!=null&&mSelectorRoleAnim!!.isRunning){
            mSelectorRoleAnim!!.removeAllUpdateListeners()
            mSelectorRoleAnim!!.removeAllListeners()
            mSelectorRoleAnim!!.cancel()
            mSelectorRoleAnim=null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onStatusFailed(msg: String) {
    }

    /**
     * Rebuilds the options with a 全部 entry first and a new adapter. When show is set and the
     * RecyclerView has no height yet, the open waits for the next global layout so that
     * contentHeight can measure the new rows; the listener removes itself, so it fires only once.
     * Every status load, shown or not, ends with a list fetch.
     */
    override fun onStatusSucc(types: MutableList<CSBean>, show: Boolean) {
        mStatusList.clear()
        mStatusList.add(CSBean("","").apply { label = "全部" })
        mStatusList.addAll(types)
        mBinding.rvSelectorStatus.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorStatus.adapter=QueryCSAdapter(mStatusList, R.layout.item_filter_check, StatusCheckListener(this@ProxyManageFragment))
        (mBinding.rvSelectorStatus.adapter as BaseAdapter<*>).setNeedBackground(false)
        if (show){
            if (mBinding.rvSelectorStatus.height==0){
                mBinding.rvSelectorStatus.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorStatus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
                    }
                })
            }else{
                startStatusAnim(mBinding.llSelectorStatus,mBinding.vStatusDown,mBinding.llSelectorStatusInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorStatus))
            }
        }
        getAgentDataDetail()
    }

    /**
     * Reacts only to clicks on main_itemLayout. It grays the row and hands the item to
     * onStatusSelected. The fragment reference is nullable and the call is skipped when it is
     * null.
     */
    class StatusCheckListener(private val mInstanceFragment: ProxyManageFragment?) :BaseAdapter.OnItemClickListener<CSBean>{
        override fun onItemClick(clickView: View, x: Int, y: Int, item: CSBean) {
            if (clickView.id==R.id.main_itemLayout){
                clickView.setBackgroundColor(getColorC(R.color.color_gray_light))
                mInstanceFragment?.onStatusSelected(y,item)
            }
        }

        override fun onItemLongClick(clickView: View, x: Int, y: Int, item: CSBean): Boolean {
            return false
        }

    }

    /**
     * The role counterpart of StatusCheckListener; it calls onRoleSelected.
     */
    class RoleCheckListener(private val mInstanceFragment: ProxyManageFragment?) :BaseAdapter.OnItemClickListener<CSBean>{
        override fun onItemClick(clickView: View, x: Int, y: Int, item: CSBean) {
            if (clickView.id==R.id.main_itemLayout){
                clickView.setBackgroundColor(getColorC(R.color.color_gray_light))
                mInstanceFragment?.onRoleSelected(y,item)
            }
        }

        override fun onItemLongClick(clickView: View, x: Int, y: Int, item: CSBean): Boolean {
            return false
        }

    }

    /**
     * Role version of onStatusSelected. After 500 ms it applies the choice only if the view still
     * exists and the role panel is still open. mRoleType is set before the refresh, and the panel
     * is closed at the end.
     */
    private fun onRoleSelected(y: Int, cs: CSBean) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            if (view==null) return@launch
            if (mBinding.rvSelectorRole.height>0){
                mBinding.tvRole.text=cs.label
                this@ProxyManageFragment.mRoleType=cs.value
                mBinding.swipeLayout.autoRefresh(0)
                //收起状态
                startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
            }
        }
    }

    /**
     * With no role types, the role selector is hidden and mRoleList is left unchanged. Otherwise
     * the options are rebuilt with 全部 first and the panel is opened as in onStatusSucc. Unlike
     * onStatusSucc, this does not fetch the list.
     */
    override fun onProxyRoleTypes(types: MutableList<CSBean>, show: Boolean) {
        if (types.isEmpty()){
            mBinding.slRoleLayout.visibility=View.GONE
            return
        }else{
            mBinding.slRoleLayout.visibility=View.VISIBLE
        }
        mRoleList.clear()
        mRoleList.add(CSBean("","").apply { label = "全部" })
        mRoleList.addAll(types)
        mBinding.rvSelectorRole.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorRole.adapter=QueryCSAdapter(mRoleList, R.layout.item_filter_check, RoleCheckListener(this@ProxyManageFragment))
        (mBinding.rvSelectorRole.adapter as BaseAdapter<*>).setNeedBackground(false)
        if (show) {
            if (mBinding.rvSelectorRole.height==0){
                mBinding.rvSelectorRole.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorRole.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
                    }
                })
            }else{
                startRoleAnim(mBinding.llSelectorRole,mBinding.vRoleDown,mBinding.llSelectorRoleInner.height+ActivityTracker.holder.contentHeight(mBinding.rvSelectorRole))
            }
        }
    }

    /**
     * The same height math as ShrinkStatusAnimListener, but the rotation is negative, so this
     * arrow turns the other way and ends at -180 degrees.
     */
    class ShrinkRoleAnimListener(private val params: ViewGroup.LayoutParams, private val animView: View, private val valueOfMin: Int, private val height: Int, private val v: View): ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params.height = Math.max((height - (height - valueOfMin) * animator.animatedFraction).toInt(),valueOfMin)
            animView.layoutParams = params
            v.rotation=(params.height.toFloat()/valueOfMin.toFloat())*-180
        }
    }

    /**
     * The same as ExpandStatusAnimListener, with a negative rotation, so the role arrow turns
     * opposite to the status arrow.
     */
    class ExpandRoleAnimListener(private val params: ViewGroup.LayoutParams, private val animView: View, private val valueOfMin: Int, private val height: Int, private val v: View): ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params.height=Math.max((valueOfMin+(height-valueOfMin)*animator.animatedFraction).toInt(),valueOfMin)
            animView.layoutParams=params
            v.rotation=(params.height.toFloat()/valueOfMin.toFloat())*-180
        }
    }

}
