/*
 * Shows the user's bank card. On open it sets up the pull-to-refresh header, turns off load-more
 * and starts a refresh at once. The refresh listener asks BankPresenter for the card data and
 * passes the swipe layout along, and the result arrives in onBankCardInfoSucc, which stores it on
 * the view model. The modify button opens BankModifyFragment with the stored bean under "model",
 * and a RESULT_OK coming back starts another refresh.
 */
package com.fenvetix.ztk.ui.personal

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentBankBinding
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.presenter.impl.BankPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.BankModel
import com.fenvetix.ztk.views.BankView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * 描述　:我的银行卡
 */
class BankFragment : BaseFragment<FragmentBankBinding, BankModel>(), BankView {
    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val moneyRecordFragment = BankFragment()
            moneyRecordFragment.arguments = bundle
            fragment.start(moneyRecordFragment)
        }
    }

    /**
     * Created in doAfterAnim before any refresh can fire; the refresh listener uses it with !!.
     */
    var mPresenter: BankPresenter? = null

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mPresenter = BankPresenter(this)
        // 下拉刷新时重新获取银行卡信息
        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.getBankCardInfo(mBinding.swipeLayout)
        }
        // Runs the first load straight away, along the same path as a manual pull.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.tvModify.setOnClickListener {
            // Nothing happens until a card has loaded, so the edit screen always gets a non-null
            // bean under "model".
            if (mViewModel!!.bankCardInfoBean != null) {
                val bundle = Bundle()
                bundle.putParcelable("model", mViewModel!!.bankCardInfoBean)
                BankModifyFragment.newInstance(this, bundle)
            }
        }
    }

    // 请求结果
    override fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean) {
        mViewModel!!.bankCardInfoBean = bankCardInfoBean
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        // Only RESULT_OK triggers a reload, and BankModifyFragment sets it after a successful
        // save; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        initToolBar("我的银行卡")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank
    }

    override fun getVariableId(): Int {
        return 5
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
