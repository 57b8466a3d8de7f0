/*
 * Shows the user's detailed personal information. After the enter animation it sets up
 * pull-to-refresh with load-more turned off, creates PersonalInfoPresenter and starts a refresh at
 * once. Each refresh calls getDSUserEditInfo with the swipe layout, and both result callbacks
 * store the returned PersonalDetailBean on the view model, where it replaces any earlier one.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentDsPersonalInfoBinding
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.impl.PersonalInfoPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.PersonalInfoModel
import com.fenvetix.ztk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * 描述　:个人详细信息
 */
class DSPersonalInfoFragment : BaseFragment<FragmentDsPersonalInfoBinding, PersonalInfoModel>(), PersonalInfoView {
    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val dSPersonalInfoFragment = DSPersonalInfoFragment()
            dSPersonalInfoFragment.arguments = bundle
            fragment.start(dSPersonalInfoFragment)
        }
    }

    var mPresenter: PersonalInfoPresenter? = null

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // 下拉刷新时重新获取个人信息
        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
        }
        // The refresh listener set above uses mPresenter with !!, so the presenter has to exist
        // before autoRefresh(0) below fires the listener.
        mPresenter = PersonalInfoPresenter(this)
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ds_personal_info
    }

    override fun getVariableId(): Int {
        return 26
    }

    override fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    /**
     * Handled the same way as onDSUserEditInfoSucc: whichever callback arrives last decides which
     * bean the view model holds.
     */
    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        initToolBar("个人信息")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
