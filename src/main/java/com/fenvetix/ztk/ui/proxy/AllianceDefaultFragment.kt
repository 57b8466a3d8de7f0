/*
 * Shows per-alliance-role cost settings in a list, lets the user toggle an edit mode, checks each
 * entered value against its min/max range, and submits the values. doAfterAnim sets up the list
 * and refresh listener, then starts a refresh through the presenter. When loading succeeds,
 * onAgencyAllianceDefaultSucc rebuilds mList as a header row per group, that group's value rows
 * and one trailing footer row, then calls initFooter to wire the modify and done buttons. Done
 * gathers the value rows into a sorted map for the presenter to send, and
 * onPutAgencyAllianceDefaultSucc leaves edit mode and reloads. mList is the list handed to the
 * adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.fenvetix.ztk.ui.proxy

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.AllianceDefaultAdapter
import com.fenvetix.ztk.databinding.FragmentAllianceDefaultBinding
import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.fenvetix.ztk.model.resp.AllianceDefaultBean.Values
import com.fenvetix.ztk.presenter.impl.AllianceDefaultPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.AllianceDefaultModel
import com.fenvetix.ztk.views.AllianceDefaultView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.model.BaseBean as BaseItem
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * Description: 成本设置
 */
class AllianceDefaultFragment :
    BaseFragment<FragmentAllianceDefaultBinding, AllianceDefaultModel>(),
    AllianceDefaultView {

    /**
     * Created in doAfterAnim; the !! calls in the listeners rely on that having run first.
     */
    var mPresenter: AllianceDefaultPresenter? = null
    /**
     * True while rows are editable; set false on each load and after a successful save.
     */
    var mEditAble = false
    /**
     * Flat list of header, value and footer rows that is also passed to the adapter.
     */
    var mList = ArrayList<Values>()

    override fun getVariableId(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_alliance_default
    }

    override fun doAfterAnim() {
        //初始化刷新头部
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mPresenter = AllianceDefaultPresenter(this)
        mBinding.recyclerView.addItemDecoration(
            RecyclerViewCornerRadius(
                mBinding.recyclerView
            ).apply {
                setCornerRadius(
                    DensityUtil.dpToPx(8).toInt(),
                    DensityUtil.dpToPx(8).toInt(),
                    0,
                    0
                )
            })
        mBinding.recyclerView.layoutManager =
            AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter =
            AllianceDefaultAdapter(
                mList, R.layout.item_alliance_cost,
                AllianceDefaultItemListener(this)
            )

        // Pull-to-refresh reloads the costs; the swipe layout and list are passed so the presenter
        // can act on them.
        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.getAgencyAllianceDefault(
                mBinding.swipeLayout,
                mBinding.recyclerView
            )
        }
        // Triggers the first load as soon as the view is ready.
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
    }

    fun initFooter() {
        // Looked up from the root view on every call, because initFooter runs again after each
        // successful load.
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        // Modify stays disabled while mList is empty.
        tvModify.isEnabled = mList.size != 0
        tvModify.setOnClickListener {
            // Each row takes the new edit state, and its value is reset to originValue when one
            // exists, so opening or closing edit mode drops unsaved input; e.g. originValue "0.5"
            // and typed "0.7" goes back to "0.5".
            mList.forEach {
                it.editAble = !mEditAble
                if (!TextUtils.isEmpty(it.originValue)) {
                    it.value = it.originValue
                }
            }
            mEditAble = !mEditAble
            if (mEditAble) {
                //只有编辑状态才显示“完成”按钮
                tvExpand.visibility = View.VISIBLE
                tvExpand.text = "完成"
                tvModify.text = "关闭"
            } else {
                tvExpand.visibility = View.GONE
                tvModify.text = "修改"
            }
            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }
        tvExpand.setOnClickListener {
            //cost设置
            val map = TreeMap<String, String>()
            // True means a check failed and the submit is skipped.
            var isValueAvailable = false
            for (item in mList) {
                // Only DEFAULT rows carry values; header and footer rows are ignored.
                if (item.itemType == BaseItem.Type.DEFAULT) {
                    if (TextUtils.isEmpty(item.value)) {
                        ToastUtil.toastError("${getAllianceType(item.key)}${item.title}设置成本不能为空");
                        isValueAvailable = true
                        break
                    }
                    val pos = item.value.toDouble()
                    // The range is inclusive: with min "0.1" and max "1", "1" passes and "1.2"
                    // shows the range toast and stops the loop.
                    if (pos < item.minValue.toDouble() || pos > item.maxValue.toDouble()) {
                        ToastUtil.toastError("${getAllianceType(item.key)}${item.title}设置成本范围${item.minValue}-${item.maxValue}");
                        isValueAvailable = true
                        break
                    }
                    // Stored under the row's field as the parsed double's string, so "5" is sent
                    // as "5.0"; a repeated field keeps the last value.
                    map[item.field] = pos.toString()
                }
            }
            if (!isValueAvailable)
                mPresenter!!.putAgencyAllianceDefault(
                    map,
                    DialogUtil.getLoadingDialog(fragmentManager)
                )
        }
        // Brings the button texts in line with the current edit state after the listeners are set.
        if (mEditAble) {
            //只有编辑状态才显示“完成”按钮
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }


    }

    /**
     * 获取代理商的关系：盟主、盟友
     */
    fun getAllianceType(key: String?): String =
        if (key == "master" || key == "MASTER") "盟主" else "盟友"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("成本设置")
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        // Sets the button texts before any data has loaded.
        if (mEditAble) {
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Two groups of three values give 2 headers + 6 values + 1 footer = 9 rows.
     */
    override fun onAgencyAllianceDefaultSucc(allianceDefaultBeans: List<AllianceDefaultBean>) {
        mEditAble = false
        mList.clear()
        allianceDefaultBeans.forEach {
            mList.add(Values(BaseItem.Type.HEADER, it.key).apply { needBackground = false })
            it.value?.forEach { item ->
                item.key = it.key
                // Kept so leaving edit mode can restore the loaded value.
                item.originValue = item.value
            }
            it.value?.let { values -> mList.addAll(values) }
        }
        mList.add(
            Values(AllianceDefaultAdapter.ItemType.ALLIANCE_EXPAND_FOOTER_EMPTY, "").apply {
                needBackground = false
            })
        initFooter()
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onPutAgencyAllianceDefaultSucc(jsonObject: JsonObject) {
        val message = jsonObject["message"].asString
        ToastUtil.toastSuccess(message)
        mEditAble = false
        mList.forEach {
            it.editAble = false
        }
        // Reloading refreshes originValue with the saved values.
        mBinding.swipeLayout.autoRefresh(0)
    }

    companion object {
        /**
         * Returns nothing; it pushes a new fragment with the given arguments onto the caller's
         * stack.
         */
        fun newInstance(
            fragment: SupportFragment,
            bundle: Bundle?
        ) {
            val newFragment = AllianceDefaultFragment()
            newFragment.arguments = bundle
            fragment.start(newFragment)
        }
    }

}
