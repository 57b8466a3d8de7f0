/*
 * Shows the partner-company list and lets the user add and delete companies. CompanyPresenter
 * loads the list whenever the swipe layout refreshes. The fragment owns mDates, which the adapter
 * reads directly, so each change to it is followed by notifyDataSetChanged. The "管理" toolbar
 * button turns on edit mode: it sets edit on every bean and shows the bottom bar, and tv_ok turns
 * it off again. After an insert or delete succeeds, the list reloads through autoRefresh, and
 * onCustomerCompanySucc re-applies edit mode while the bottom bar is visible.
 */
package com.fenvetix.ztk.ui.home.company

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.baidu.ocr.ui.util.DimensionUtil
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.CompaniesAdapter
import com.fenvetix.ztk.databinding.FragmentCompaniesBinding
import com.fenvetix.ztk.model.resp.CompanyBean
import com.fenvetix.ztk.presenter.impl.CompanyPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.CompanyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils as SpanUtil

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

class CompaniesFragment : BaseFragment<FragmentCompaniesBinding, CommonModel>(), CompanyView {

    companion object {
        /**
         * Pushes a new instance onto the caller's fragment stack with the given bundle as its
         * arguments; a null bundle leaves the arguments unset.
         */
        fun newInstance(supportFragment: SupportFragment, bundle: Bundle?) {
            supportFragment.start(CompaniesFragment().apply {
                arguments = bundle
            })
        }
    }

    /**
     * 合作公司列表
     */
    private var mDates = mutableListOf<CompanyBean>()
    private var mTvRight: TextView? = null
    /**
     * Internal so CompanyItemBinder can call customerCompanyDel. It is assigned in onViewCreated,
     * so any earlier use fails on the !! assertion.
     */
    internal var mPresenter: CompanyPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_companies
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun doAfterAnim() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作公司")

        SwipeUtil.initHeader(mBinding.header)
        // The right-hand toolbar text view is taken from mRootView, not the binding, and mRootView
        // must already be non-null here.
        mTvRight = mRootView!!.findViewById<TextView>(R.id.tv_right)
        val drawable = resources.getDrawable(R.mipmap.icon_arrow_right_white)
        // The drawable is scaled to two thirds, so a 48x48 intrinsic size gives 32x32 bounds.
        // setCompoundDrawables draws with these bounds, so they must be set first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth * 2 / 3, drawable.intrinsicHeight * 2 / 3) //设置边界
        mTvRight!!.setCompoundDrawables(null, null, drawable, null) //画在右边
        mTvRight!!.compoundDrawablePadding = DimensionUtil.dpToPx(3)
        mTvRight!!.visibility = View.VISIBLE
        mTvRight!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mTvRight!!.setTextColor(resources.getColor(R.color.white))
        mTvRight!!.text = "管理"
        mTvRight!!.setOnClickListener(this)

        mBinding.tvAdd.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)

        mPresenter = CompanyPresenter(this)
        // The listener must be registered before autoRefresh below, because that first refresh is
        // what loads the list through the presenter.
        mBinding.swipeLayout.setOnRefreshListener { mPresenter!!.customerCompanyList(mBinding.swipeLayout, mBinding.recyclerView) }
        // A delay of 0 starts the refresh at once, which runs the listener above. Insert and
        // delete successes reuse this call to reload.
        mBinding.swipeLayout.autoRefresh(0)
        //recyclerView
        mBinding.recyclerView.isRefreshEnable = false
        // Pull-to-refresh and load-more live on the outer swipe layout, and each load replaces the
        // whole list, so the recycler view's own versions are turned off.
        mBinding.recyclerView.isLoadMoreEnable = false
        val recyclerViewCornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Only the top two corners are rounded (8dp each); the bottom corners stay square.
        recyclerViewCornerRadius.setCornerRadius(DensityUtil.dp2px(8).toInt(), DensityUtil.dp2px(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(recyclerViewCornerRadius)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // The adapter holds this same mDates list, so it must be changed in place with clear and
        // addAll, never by assigning a new list.
        val adapter = CompaniesAdapter(mDates, R.layout.item_company, CompanyItemBinder(this))
        adapter.needBackground = false
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Bottom-bar visibility doubles as the edit-mode flag. tv_right shows the bar and sets edit on
     * every bean; tv_ok hides it and clears the flag.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_add -> {
                onAdd()
            }
            R.id.tv_right -> {
                mTvRight!!.visibility = View.GONE
                mBinding.llBottom.visibility = View.VISIBLE
                for (bean in mDates) {
                    bean.edit = true
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            }
            R.id.tv_ok -> {
                mTvRight!!.visibility = View.VISIBLE
                mBinding.llBottom.visibility = View.GONE
                for (bean in mDates) {
                    bean.edit = false
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun onAdd() {
        val view = layoutInflater.inflate(R.layout.dialog_company_add, null)
        val etName = view.findViewById<EditText>(R.id.et_name)
        val etNameAll = view.findViewById<EditText>(R.id.et_name_all)
        // context!! throws if the fragment is no longer attached when "添加" is tapped.
        val builder = MaterialDialog(context!!).title(text = "添加")
        builder.customView(null, view)
        val colorAccent = SpanUtil.colorText("确定", resources.getColor(R.color.blue_3a75f3))
        builder.positiveButton(text = colorAccent) {
            // If either field is empty, a warning is shown and the handler returns. Because of
            // noAutoDismiss below, the dialog stays open for correction.
            if (TextUtils.isEmpty(etName.text)) {
                ToastUtil.toastWaring("请输入公司简称")
                return@positiveButton
            }
            if (TextUtils.isEmpty(etNameAll.text)) {
                ToastUtil.toastWaring("请输入公司全称")
                return@positiveButton
            }
            val param = TreeMap<String, String>()
            // The full name is sent as companyName and the short name as shortCompanyName. Both
            // are trimmed before sending.
            param["companyName"] = etNameAll.text.toString().trim()
            param["shortCompanyName"] = etName.text.toString().trim()
            // The dialog closes as soon as the request is sent, not when it succeeds. The list
            // only changes when onCustomerCompanyInsertSucc triggers a reload.
            mPresenter!!.customerCompanyInsert(param)
            it.dismiss()
        }
        // buttons close the dialog themselves, so invalid input keeps it open
        builder.noAutoDismiss()
        val colorDefault = SpanUtil.colorText("取消", resources.getColor(R.color.gray_9))
        builder.negativeButton(text = colorDefault) {
            builder.dismiss()
        }
        val background = DensityUtil.dp2px(2)
        builder.cornerRadius(background, null)
        builder.show()
    }

    /**
     * Replaces the list contents in place. If the bottom bar is showing, the new beans are marked
     * editable so the rows match the mode on screen.
     */
    override fun onCustomerCompanySucc(list: List<CompanyBean>) {
        mDates.clear()
        mDates.addAll(list)
        if (mBinding.llBottom.visibility == View.VISIBLE) {
            for (bean in mDates) {
                bean.edit = true
            }
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Failures are ignored, and the list keeps its previous contents.
     */
    override fun onCustomerCompanyFailed(msg: String) {
    }

    /**
     * Nothing is added locally; the whole list is reloaded from the presenter so it matches the
     * server.
     */
    override fun onCustomerCompanyInsertSucc(jsonObject: JsonObject) {
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onCustomerCompanyDelSucc(jsonObject: JsonObject) {
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
