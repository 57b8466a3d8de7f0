/*
 * Bank branch picker that looks up branches for an areaCode passed in the arguments and returns
 * the tapped branch to the fragment that started it. doAfterAnim connects pull-to-refresh to
 * BankBranchPresenter.getBranchBank, and onBankBranchSucc refills the list behind the adapter.
 * Tapping a row sets a result bundle and pops this fragment. The keyboard's search action triggers
 * the same refresh, using the typed text as a bank name filter.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.BankBranchAdapter
import com.fenvetix.ztk.databinding.FragmentBankBranchBinding
import com.fenvetix.ztk.model.resp.BankBranchInfoBean
import com.fenvetix.ztk.presenter.impl.BankBranchPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.BankBranchView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.velrorio.base.adapter.ItemBinder

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

class BankBranchFragment : BaseFragment<FragmentBankBranchBinding, CommonModel>(), BankBranchView {

    /**
     * This list object is the one handed to the adapter. onBankBranchSucc changes it in place
     * rather than replacing it, so the adapter shows new rows once it is notified.
     */
    var mList = arrayListOf<BankBranchInfoBean>()
    /**
     * The presenter is created in doAfterAnim, and the refresh listener dereferences it there.
     */
    var mPresenter: BankBranchPresenter? = null

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val f = BankBranchFragment()
            f.arguments = bundle
            // The fragment is started for a result with request code 10, so the bundle set on a
            // row click goes back to the caller under that code.
            fragment.startForResult(f, 10)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_branch
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("支行选择")
        // 跑马灯效果
        mBinding.tvTip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself on its first call so the padding runs only once.
                // Setting the text triggers another layout, which would otherwise append more
                // padding.
                mBinding.tvTip.removeOnLayoutChangeListener(this)
                val s = mBinding.tvTip.text.toString()

                val targetStr = StringBuilder(s)
                // Four spaces are appended until the measured text is wider than the view. For
                // example, text measuring 200px in a 300px view keeps growing until it measures
                // more than 300px. Text already wider than the view gets no padding.
                while (mBinding.tvTip.paint.measureText(targetStr.toString()) <= mBinding.tvTip.width) {
                    targetStr.append("    ")
                }

                mBinding.tvTip.text = targetStr
                // Selecting and focusing the view is what lets a marquee-style TextView start
                // scrolling.
                mBinding.tvTip.isSelected=true
                mBinding.tvTip.requestFocus()
            }
        })
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        // Load-more is off, so each refresh fetches the whole result in one request.
        mBinding.swipeLayout.setEnableLoadMore(false)

        mPresenter = BankBranchPresenter(this)

        mBinding.swipeLayout.setOnRefreshListener {
            // areaCode is always sent, as an empty string when the argument is missing. bankName
            // is only added when the query field is non-empty.
            val map = TreeMap<String, String>()
            val areaCode =arguments!!.getString("areaCode","")
            map["areaCode"]= areaCode
            if (!TextUtils.isEmpty(mBinding.etQuery.text)) {
                map["bankName"] = mBinding.etQuery.text.toString()
            }
            mPresenter!!.getBranchBank(
                    map,
                    mBinding.swipeLayout,
                    mBinding.recyclerView
            )

        }

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter =
                BankBranchAdapter(mList,
                        R.layout.item_layout_status,
                        object : ItemBinder<BankBranchInfoBean> {
                            override fun onBindView(
                                    bean: BankBranchInfoBean,
                                    v: View,
                                    position: Int
                            ) {
                                val title: TextView = v.findViewById(R.id.tv_title)
                                val ivSelect: View = v.findViewById(R.id.iv_selected)

                                // The selection marker is hidden on every row.
                                ivSelect.visibility = View.GONE
                                title.text = bean.branchBankName
                                v.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString("branchBankNo", bean.branchBankNo)
                                    bundle.putString("branchBankName", bean.branchBankName)
                                    // The result code -1 is returned together with the branch
                                    // number and name, and pop then goes back to the caller.
                                    setFragmentResult(-1, bundle)
                                    pop()
                                }

                            }
                        })
        // autoRefresh(0) fires the refresh listener straight away, which performs the first load.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)

        mBinding.recyclerView.setLoadMoreEnable(false)

        //实现软键盘的回车搜索
        mBinding.etQuery.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER))) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBankBranchSucc(list: List<BankBranchInfoBean>) {
        // Clearing before addAll replaces the contents, so an empty response leaves the list
        // empty.
        mList.clear()
        mList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
