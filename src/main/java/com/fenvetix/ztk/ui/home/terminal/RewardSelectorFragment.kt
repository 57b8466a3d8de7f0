/*
 * Shows a paged list of terminals, each identified by posSn, that the user can tick one by one or
 * all at once, and then submits the ticked serials together with a chosen reward mode. Filter
 * options come first: onRewardFilterSucc fills posList, rewardList and statusList, binds them into
 * three grids owned by the parent RewardModeFragment, and then requests the first page. Until that
 * has happened, pull-to-refresh asks for filters instead of rows. Each page goes through
 * rewardPos, which builds the query from the three filter keys, the search box and the list's page
 * counter; onRewardPosSucc then replaces or appends rows depending on whether page is 0.
 * Submission takes two steps: btnOk calls changeCount, its success opens a merchant-or-agent
 * dialog, and chooseSubmit sends the serials and then triggers a delayed reload.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.RewardSelectorAdapter
import com.fenvetix.ztk.databinding.FragmentRewardSelectorBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.RewardPosBean
import com.fenvetix.ztk.presenter.impl.RewardSelectorPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.RewardSelectorModel
import com.fenvetix.ztk.views.RewardModeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.velrorio.base.model.BaseBean as ListItemState
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.DrawableUtil
import com.velrorio.base.util.TextColorUtils
import java.util.TreeMap

/**
 * Every handler casts parentFragment to RewardModeFragment and reaches into its reset, ok, gvType,
 * gvStatus and gvReturn views. Hosting this fragment under any other parent throws
 * ClassCastException on first use. The class also receives the presenter's results through the
 * RewardModeSelectorView callbacks.
 */
class RewardSelectorFragment : BaseFragment<FragmentRewardSelectorBinding, RewardSelectorModel>(), RewardModeSelectorView {

    /**
     * After filters load, index 0 of each of these lists is the entry with an empty key, which
     * means no filter. An empty posList is how the refresh listener knows that filters have not
     * been fetched yet.
     */
    var posList= arrayListOf<CSBean>()//机具类型集合
    var rewardList= arrayListOf<CSBean>()//返还到集合
    var statusList= arrayListOf<CSBean>()//绑定状态集合
    /**
     * The presenter is created in doAfterAnim, so it stays null until the entry animation ends.
     * onSupportVisible guards against that window.
     */
    var mPresenter: RewardSelectorPresenter? = null

    /**
     * The same list instance is handed to RewardSelectorAdapter, so it is only ever mutated in
     * place (clear and addAll) and then notified. Selection is stored on each bean's isSelected,
     * not in the adapter.
     */
    var mList = arrayListOf<RewardPosBean.ContentBean>()

    //参数
    var mBindStatus = ""
    /**
     * These hold the selected filter keys; an empty string means no filter, and rewardPos then
     * leaves that parameter out of the request. The grids only set them, and nothing is fetched
     * until a refresh runs.
     */
    var mPosType = ""
    var mRewardMode = ""

    /**
     * The presenter must be created before anything else here, because the refresh listener and
     * rewardTotal dereference mPresenter with !!. The autoRefresh(0) further down fires that
     * listener for the first load.
     */
    override fun doAfterAnim() {
        mPresenter = RewardSelectorPresenter(this)
        addSearchListener()

        mBinding?.btnOk?.setOnClickListener(this)
        mBinding?.cbAll?.setOnClickListener(this)
        mBinding?.llFilter?.setOnClickListener(this)

        SwipeUtil.initHeader(mBinding.header)

        mBinding?.swipeLayout?.setOnRefreshListener {
            // Filters are not loaded yet, so fetch them first. onRewardFilterSucc ends by calling
            // rewardPos, so one pull loads both filters and rows.
            if(posList.size==0){
                mPresenter!!.rewardFilter(mBinding!!.swipeLayout)
                return@setOnRefreshListener
            }else {
                // Page 0 makes onRewardPosSucc clear mList instead of appending. Load-more is
                // turned back on because onRewardPosSucc turns it off after a short page.
                mBinding?.recyclerView?.page = 0
                mBinding?.recyclerView?.setLoadMoreEnable(true)
                rewardPos()
            }
        }
        // Paging is done by the RecyclerView's own load-more listener, not by the swipe layout.
        mBinding?.swipeLayout?.setEnableLoadMore(false)

        mBinding?.recyclerView?.run {

            layoutManager = AnimRFLinearLayoutManager(this@RewardSelectorFragment.context)

            adapter = RewardSelectorAdapter(
                mList,
                R.layout.item_reward_selector,
                object : ItemBinder<RewardPosBean.ContentBean> {
                    override fun onBindView(bean: RewardPosBean.ContentBean, view: View, position: Int) {

                        val cbStatus = view.findViewById<CheckBox>(R.id.cb_status)
                        val tv_type = view.findViewById<TextView>(R.id.tv_type)
                        val tv_mode = view.findViewById<TextView>(R.id.tv_mode)
                        val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
                        val tv_status = view.findViewById<TextView>(R.id.tv_status)

                        // Rows are recycled, so every field, including the checkbox, is set again
                        // from the bean on each bind.
                        cbStatus.isChecked = bean.isSelected
                        tv_sn.text = bean.posSn
                        if(bean.bindStatus==1){
                            tv_status.text = "已绑定"
                            tv_status.setTextColor(Color.parseColor("#6DD400"))
                        }else{
                            tv_status.text = "未绑定"
                            tv_status.setTextColor(Color.parseColor("#FF0000"))
                        }

                        // No break, so the last entry with a matching key wins. If nothing
                        // matches, tv_type is left empty.
                        tv_type.text = ""
                        for (cs in posList){
                            if(bean.posType==cs.key){
                                tv_type.text = cs.value
                            }
                        }

                        // This is the fallback label, used when no rewardList key equals
                        // bean.rewardMode.
                        tv_mode.text = "返合作方"
                        for (cs in rewardList){
                            if(bean.rewardMode==cs.key){
                                tv_mode.text = cs.value
                            }
                        }

                        //复制
                        tv_sn.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                // Any exception is swallowed without feedback, including the
                                // NullPointerException from activity!! when the fragment is
                                // detached.
                                try {
                                    val cmb =
                                        activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
                                    cmb.setPrimaryClip(ClipData.newPlainText(null,  bean.posSn));
                                    ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                                }catch (e:Exception){

                                }
                            }

                        })

                        // The checkbox and the whole row both toggle the bean. setStatus recounts
                        // the selection, and the full rebind brings every checkbox back in line
                        // with isSelected.
                        cbStatus.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                bean.isSelected = !bean.isSelected
                                setStatus()
                                mBinding?.recyclerView?.adapter!!.notifyDataSetChanged()
                            }
                        })

                        view.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                bean.isSelected = !bean.isSelected
                                setStatus()
                                mBinding?.recyclerView?.adapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                })
        }

        // The first load goes through the refresh listener; with posList still empty, it calls
        // rewardFilter.
        mBinding?.swipeLayout?.autoRefresh(0)
        // Pull-to-refresh belongs to swipeLayout, so the list's own refresh is off and onRefresh
        // below is left empty.
        mBinding?.recyclerView?.setRefreshEnable(false)
        mBinding?.recyclerView?.setLoadMoreEnable(true)
        mBinding?.recyclerView?.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {

            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // The counter advances before the request, so onRewardPosSucc sees page > 0 and
                // appends. For example, page 2 becomes 3 and rewardPos sends page=3.
                mBinding?.recyclerView?.page = mBinding?.recyclerView?.page!! + 1
                rewardPos()
            }
        })

        // Fills the count label. onRewardPosSucc later overwrites it with totalElements from each
        // page.
        mPresenter!!.rewardTotal()

        (parentFragment as RewardModeFragment).reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reset puts each filter back on its index-0 entry, clears the matching key and
                // redraws that grid. Then it reloads the list.
                if(posList.size>0) {
                    for (cs in posList) {
                        cs.checked = false
                    }
                    // Index 0 is the entry with an empty key, so checking it matches the cleared
                    // mPosType.
                    posList[0].checked = true
                    mPosType = ""
                    (parentFragment as RewardModeFragment).gvType.adapter!!.notifyDataSetChanged()
                }
                if(rewardList.size>0) {
                    for (cs in rewardList) {
                        cs.checked = false
                    }
                    rewardList[0].checked = true
                    mRewardMode = ""
                    (parentFragment as RewardModeFragment).gvReturn.adapter!!.notifyDataSetChanged()
                }

                if(statusList.size>0) {
                    for (cs in statusList) {
                        cs.checked = false
                    }
                    statusList[0].checked = true
                    mBindStatus = ""
                    (parentFragment as RewardModeFragment).gvStatus.adapter!!.notifyDataSetChanged()
                }
                // posList is non-empty at this point, so the refresh starts again at page 0 with
                // no filters applied.
                mBinding?.swipeLayout?.autoRefresh(0)
            }
        })

        (parentFragment as RewardModeFragment).ok.setOnClickListener(object : View.OnClickListener{
            // Grid clicks only store keys. Confirming closes the drawer and reloads from page 0
            // with whatever keys are now set.
            override fun onClick(v: View?) {
                (parentFragment as RewardModeFragment).closeDrawerLayout()
                mBinding?.swipeLayout?.autoRefresh(0)
            }
        })
    }

    /**
     * Waits for the first layout pass so that appBarLayout's top padding is in place before
     * animating it away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.appBarLayout?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // first and the animation runs only once.
                    mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animPadding()
                }

            })
        }
        DrawableUtil.tintBackground(mBinding.ivFilter.background, R.color.fc4c8c)

    }

    fun animPadding() {
        // Animates the top padding from its current value down to 0 over 300 ms and applies each
        // frame. For example, a padding of 60 shrinks through decreasing values to 0, with most of
        // the movement early because of the decelerate interpolator.
        valueAnimator = ValueAnimator.ofInt(mBinding!!.appBarLayout.paddingTop, 0)
        valueAnimator?.let { va ->
            va.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val int = animation.animatedValue as Int
                    mBinding!!.appBarLayout.setPadding(0, int, 0, 0)
                }
            })
            valueAnimator!!.interpolator = DecelerateInterpolator()
            valueAnimator!!.duration = 300
            valueAnimator!!.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnimator?.let {
            valueAnimator!!.run {
                // The animator is cancelled, detached and nulled only while it is still running;
                // after it has finished, the reference is kept.
                if (isRunning) {
                    cancel()
                    removeAllUpdateListeners()
                    valueAnimator = null
                }
            }
        }
    }

    private var valueAnimator: ValueAnimator? = null


    /**
     * Both the IME search action and a hardware Enter key hide the keyboard and trigger a refresh.
     * That refresh reloads page 0 with the box's text sent as posSn.
     */
    private fun addSearchListener() {
        mBinding?.etQuery?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode)) {
                    //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                    //处理事件
                    hideKeyboard()
                    mBinding?.swipeLayout?.autoRefresh(0)
                    return true
                }
                // Returning false lets the editor handle other actions normally.
                return false
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_selector
    }

    override fun getVariableId(): Int {
        // data binding variable id
        return 38
    }

    /**
     * Reloads the total each time the fragment becomes visible. The null check skips this before
     * doAfterAnim has run.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if(mPresenter!=null) {
            mPresenter?.rewardTotal()
        }
    }

    /**
     * Each of the three arrays is expected to hold objects with key and value. The grid displays
     * value and the request sends key. Each list is prefixed with an entry whose key is empty.
     */
    override fun onRewardFilterSucc(jsonObject: JsonObject) {
        // Clears any error view left by an earlier failed filter request.
        mBinding?.recyclerView?.setError(false)
        posList.add(CSBean("","全部"))
        val posType = jsonObject.getAsJsonArray("posType")
        for(json in posType){
            val key = json.asJsonObject["key"].asString
            val value = json.asJsonObject["value"].asString
            var csBean = CSBean(key,value)
            csBean.checked = false
            posList.add(csBean)
        }

        rewardList.add(CSBean("","全部"))
        val rewardMode = jsonObject.getAsJsonArray("rewardMode")
        for(json in rewardMode){
            val key = json.asJsonObject["key"].asString
            val value = json.asJsonObject["value"].asString
            var csBean = CSBean(key,value)
            csBean.checked = false
            rewardList.add(csBean)
        }

        statusList.add(CSBean("","全部"))
        val bindStatus = jsonObject.getAsJsonArray("bindStatus")
        for(json in bindStatus){
            val key = json.asJsonObject["key"].asString
            val value = json.asJsonObject["value"].asString
            var csBean = CSBean(key,value)
            csBean.checked = false
            statusList.add(csBean)
        }

        (parentFragment as RewardModeFragment).gvType.layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).gvType.adapter = QueryCSAdapter(
            posList,
            R.layout.item_filter_check_r4,
            object : ItemBinder<CSBean> {
                // Single choice: a click unchecks every entry in posList, checks this one and
                // stores its key. The rebind then paints checked entries white on the gradient and
                // the rest gray.
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tv_filter = view.findViewById<TextView>(R.id.tv_filter)
                    tv_filter.text = bean.value
                    if (bean.checked) {
                        tv_filter.setTextColor(resources.getColor(R.color.white))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tv_filter.setTextColor(resources.getColor(R.color.gray_9))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }
                    view.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            for (cs in posList) {
                                cs.checked = false
                            }
                            // Choosing the first entry stores an empty key, so rewardPos omits
                            // posType.
                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as RewardModeFragment).gvType.adapter!!.notifyDataSetChanged()
                        }
                    })

                }
            })

        (parentFragment as RewardModeFragment).gvStatus.layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).gvStatus.adapter = QueryCSAdapter(
            statusList,
            R.layout.item_filter_check_r4,
            object : ItemBinder<CSBean> {
                // Same single-choice behavior as the type grid, applied to statusList and
                // mBindStatus.
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tv_filter = view.findViewById<TextView>(R.id.tv_filter)
                    tv_filter.text = bean.value
                    if (bean.checked) {
                        tv_filter.setTextColor(resources.getColor(R.color.white))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tv_filter.setTextColor(resources.getColor(R.color.gray_9))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }
                    view.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            for (cs in statusList) {
                                cs.checked = false
                            }
                            mBindStatus = bean.key
                            bean.checked = true
                            (parentFragment as RewardModeFragment).gvStatus.adapter!!.notifyDataSetChanged()
                        }
                    })

                }
            })

        (parentFragment as RewardModeFragment).gvReturn.layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).gvReturn.adapter = QueryCSAdapter(
            rewardList,
            R.layout.item_filter_check_r4,
            object : ItemBinder<CSBean> {
                // Same single-choice behavior, applied to rewardList and mRewardMode.
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tv_filter = view.findViewById<TextView>(R.id.tv_filter)
                    tv_filter.text = bean.value
                    if (bean.checked) {
                        tv_filter.setTextColor(resources.getColor(R.color.white))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tv_filter.setTextColor(resources.getColor(R.color.gray_9))
                        tv_filter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }
                    view.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            for (cs in rewardList) {
                                cs.checked = false
                            }
                            mRewardMode = bean.key
                            bean.checked = true
                            (parentFragment as RewardModeFragment).gvReturn.adapter!!.notifyDataSetChanged()
                        }
                    })

                }
            })

        // Rows are requested only after posList and rewardList exist, so the type and mode labels
        // in each row can resolve.
        rewardPos()
    }

    /**
     * On page 0, old rows are cleared; on later pages the load-more spinner is finished and rows
     * are appended. A null content still clears on page 0. After that, the selection is recounted
     * and the list is redrawn.
     */
    override fun onRewardPosSucc(rewardPosBeans: RewardPosBean) {
        // totalElements from the page replaces the total shown by onRewardTotalSucc.
        mBinding?.tmTrans?.setmNumText("${rewardPosBeans.totalElements}")

        if(rewardPosBeans.content!=null) {

            if (mBinding?.recyclerView?.page == 0) {
                mList.clear()
            } else {
                mBinding?.recyclerView?.finishLoadMore()
            }
            mList.addAll(rewardPosBeans.content)
        }else{
            if (mBinding?.recyclerView?.page == 0) {
                mList.clear()
            }
            mBinding?.recyclerView?.finishLoadMore()
        }
        setStatus()
        mBinding?.recyclerView?.adapter!!.notifyDataSetChanged()
        // After a fresh first page, the list jumps back to the top.
        if(mBinding?.recyclerView?.page==0){
            mBinding?.recyclerView?.scrollToPosition(0)
        }
        // A page shorter than pageSize is treated as the last one. For example, with pageSize 20,
        // a page of 7 stops load-more; a page of exactly 20 keeps it on, and the next load,
        // returning 0, stops it.
        if (rewardPosBeans.content == null || rewardPosBeans.content.isEmpty() || rewardPosBeans.content.size < mBinding?.recyclerView?.pageSize!!) {
            mBinding?.recyclerView?.setLoadMoreEnable(false)
        }
    }

    /**
     * posList stays empty on failure, so the next pull retries rewardFilter instead of loading
     * rows.
     */
    override fun onRewardFilterFailed(message: String?) {
        mBinding?.recyclerView?.setError(true)
    }

    /**
     * Reads total as a Long and shows it as text.
     */
    override fun onRewardTotalSucc(jsonObject: JsonObject) {
        mBinding?.tmTrans?.setmNumText(jsonObject.get("total").asLong.toString())
    }

    /**
     * A TreeMap makes the parameters iterate in key order. Empty filter keys are left out, while
     * posSn is always sent, as an empty string when the search box is empty.
     */
    fun rewardPos() {
        var map = TreeMap<String, String>()
        if(!TextUtils.isEmpty(mBindStatus))
            map["bindStatus"] =  mBindStatus
        if(!TextUtils.isEmpty(mPosType))
            map["posType"] =  mPosType
        if(!TextUtils.isEmpty(mRewardMode))
            map["rewardMode"] =  mRewardMode
        map["page"] =  mBinding?.recyclerView?.page.toString()
        map["posSn"] =  mBinding?.etQuery?.text.toString()
        map["size"] =  mBinding?.recyclerView?.pageSize.toString()

        mPresenter!!.rewardPos(map,mBinding!!.swipeLayout,mBinding!!.recyclerView)
    }

    /**
     * Recounts the selected rows. cbAll is checked only when every row is selected and there is at
     * least one row: 3 of 3 checks it, while 0 of 0 leaves it unchecked.
     */
    fun setStatus() {
        var size = 0
        for (bean in mList) {
            if (bean.isSelected) {
                size++
            }
        }
        mBinding?.btnOk?.isEnabled = size > 0
        mBinding?.tvSelected?.text = "总计：${size}台"
        mBinding?.cbAll?.isChecked = size == mList.size&&size>0
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Dispatches the fragment's own clicks: the filter row opens the parent's drawer, btnOk
        // starts submission and cbAll selects or clears all rows.
        when (v!!.id) {

            R.id.ll_filter->{
                (parentFragment as RewardModeFragment).openDrawerLayout()
            }
            R.id.btn_ok -> {
                // setStatus keeps btnOk disabled until at least one row is selected. The presenter
                // shows a loading dialog, and its success opens the mode dialog in
                // onChangeCountSucc.
                mPresenter!!.changeCount(DialogUtil.getLoadingDialog(fragmentManager))
            }
            R.id.cb_all -> {
                if (mBinding?.recyclerView?.adapter != null) {
                    // A single EMPTY or ERROR placeholder row cannot be selected, so the box is
                    // unticked again and nothing changes.
                    if (mList.size == 1 && mList[0].itemType == ListItemState.Type.EMPTY) {
                        mBinding?.cbAll?.isChecked = false
                        return
                    }
                    if (mList.size == 1 && mList[0].itemType == ListItemState.Type.ERROR) {
                        mBinding?.cbAll?.isChecked = false
                        return
                    }
                    for (bean in mList) {
                        // The click has already toggled cbAll, so its new state is copied onto
                        // every row. The button and counter are then updated directly to match,
                        // instead of calling setStatus.
                        bean.isSelected = mBinding!!.cbAll.isChecked()
                    }
                    mBinding?.recyclerView?.adapter!!.notifyDataSetChanged()
                    mBinding?.btnOk?.isEnabled = mBinding!!.cbAll.isChecked()
                    mBinding?.tvSelected?.text = "总计：${if (mBinding!!.cbAll.isChecked()) mList.size else 0}台"
                }

            }
        }
    }

    //点击修改刷返数量
    override fun onChangeCountSucc(jsonObject: JsonObject) {

        // Builds a custom non-cancelable dialog in which the user picks where the reward goes
        // before the serials are submitted.
        var rewardLayout = LayoutInflater.from(activity).inflate(
            R.layout.custome_material_rewardmodel, null)

        val tv_message = rewardLayout.findViewById<TextView>(R.id.tv_message)
        val cb_proxy = rewardLayout.findViewById<RoundCheckBox>(R.id.cb_proxy)
        val cb_merchant = rewardLayout.findViewById<RoundCheckBox>(R.id.cb_merchant)
        val tv_cancel = rewardLayout.findViewById<TextView>(R.id.tv_cancel)
        val tv_ok = rewardLayout.findViewById<TextView>(R.id.tv_ok)
        val tv_tip = rewardLayout.findViewById<TextView>(R.id.tv_tip)
        // JsonObject.get returns null for a missing member, so the safe call leaves the tip text
        // null in that case.
        tv_tip.text = jsonObject.get("message")?.asString


        // The two round boxes act as a radio pair: clicking one unticks the other.
        cb_proxy.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                cb_merchant.isChecked = false
            }
        })

        cb_merchant.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                cb_proxy.isChecked = false
            }
        })

        tv_message.text = "请确认是否需要将该批次终端的刷够返奖励进行变更"
        val dialog = MaterialDialog(context!!)
        dialog.customView(null, rewardLayout)
        dialog.lifecycleOwner(activity!!)
        dialog.cornerRadius(DensityUtil.dpToPx(2), null)
        // Because it is not cancelable, only the cancel and confirm buttons close the dialog.
        dialog.cancelable(false)
        dialog.show()
        rewardLayout.setPadding(0, 0, 0, 0)
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // One of the two boxes must be ticked. The merchant box sends TO_MERCHANT, and the
                // proxy box sends TO_AGENT.
                if(!cb_merchant.isChecked&&!cb_proxy.isChecked){
                    ToastUtil.toastError("请选择返合作方或返商户")
                    return
                }
                dialog.dismiss()
                chooseSubmit(if (cb_merchant.isChecked) "TO_MERCHANT" else "TO_AGENT")

            }
        })
    }

    /**
     * Sends only the selected serials. For example, two ticked rows with serials s1 and s2 plus
     * the agent choice send {"posSns":["s1","s2"],"rewardMode":"TO_AGENT"}.
     */
    private fun chooseSubmit(rewardMode:String) {
        var jsonObject = JsonObject()
        var jsonArray = JsonArray()
        for(bean in mList){
            if(bean.isSelected){
                jsonArray.add(bean.posSn)
            }
        }
        jsonObject.add("posSns",jsonArray)
        jsonObject.addProperty("rewardMode",rewardMode)
        mPresenter!!.chooseSubmit(jsonObject,DialogUtil.getLoadingDialog(fragmentManager))
    }

    override fun onChooseSubmitSucc(jsonObject: JsonObject) {
        // The reload is posted on a view, so it runs on the main thread after 500 ms. Because it
        // reloads page 0, mList is cleared and every selection is dropped.
        mBinding?.cbAll?.postDelayed(object :Runnable{
            override fun run() {
                mBinding?.swipeLayout?.autoRefresh(0)
            }
        },500)
        // The notice dialog appears only when msg is non-empty; otherwise the delayed reload is
        // the only visible result.
        if(!TextUtils.isEmpty(jsonObject.get("msg").asString)){
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, jsonObject.get("msg").asString)
            // The empty callback adds no action beyond the button's default handling.
            dialog.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
            }
            dialog.lifecycleOwner(activity!!)
            dialog.cornerRadius(DensityUtil.dpToPx(2), null)
            dialog.cancelable(false)
            dialog.show()
        }
    }
}
